/*
 * Wraps the legacy restaurant list reply: a success flag, an optional error, a cart guid and the
 * body under Data. Unknown JSON fields are ignored when reading, and with NON_EMPTY, null values
 * and an empty guid are left out when writing.
 */
package com.alvora.tbapp.features.restaurants.list.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.network.models.ErrorResponse

import legacy.LegacyApi

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@LegacyApi
data class DeprecatedRestaurantListResponse(
    @JsonProperty("Success")
    var success: Boolean = false,

    @JsonProperty("Error")
    var error: ErrorResponse? = null,

    @JsonProperty("ShoppingCartGuid")
    var shoppingCartGuid: String = "",

    @JsonProperty("Data")
    var data: RestaurantListResponseBody? = null
)
