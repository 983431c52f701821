/*
 * Top-level envelope that Jackson reads for a restaurant list reply, pairing the success flag and
 * error with the data payload.
 */
package com.alvora.tbapp.features.restaurants.list.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.network.models.ErrorResponse

/**
 * Unknown JSON keys are skipped rather than failing the read. When serialized, null or empty
 * values, such as a blank cart guid, are left out.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class RestaurantListResponse(
    @JsonProperty("Success")
    var success: Boolean = false,

    @JsonProperty("Error")
    var error: ErrorResponse? = null,

    @JsonProperty("ShoppingCartGuid")
    var shoppingCartGuid: String = "",


    @JsonProperty("Data")
    var data: SearchRestaurantDataInfo? = null
)
