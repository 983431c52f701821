/*
 * Maps one past order from JSON through Jackson, nesting its dishes as a list of dish lines. Keys
 * that are absent keep 0, an empty string or an empty list, and unknown keys are skipped.
 */
package com.alvora.tbapp.features.orderhistory.models.restaurant

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestaurantOrderHistoryOrderResponse(
    @JsonProperty("orderId") var orderId: Int = 0,
    @JsonProperty("date") var date: String = "",
    @JsonProperty("orderTotal") var orderTotal: Double = 0.0,
    @JsonProperty("dishes") var dishes: List<RestaurantOrderHistoryDishResponse> = emptyList()
)
