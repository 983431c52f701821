/*
 * Holds one dish line of a restaurant order as Jackson reads it from JSON; a missing dishId or
 * quantity stays 0 and unknown keys are ignored.
 */
package com.alvora.tbapp.features.orderhistory.models.restaurant

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestaurantOrderHistoryDishResponse(
    @JsonProperty("dishId") var dishId: Int = 0,
    @JsonProperty("quantity") var quantity: Int = 0
)
