/*
 * Wraps past orders read from JSON in two separate lists of the per-order model.
 */
package com.alvora.tbapp.features.restaurants.list.models.next

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A list missing from the JSON stays empty, and empty lists are left out when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestaurantsListOrderHistoryResponse(
    @JsonProperty("deliveryList") var deliveryList: List<RestaurantsListOrderHistoryOrderResponse> = emptyList(),
    @JsonProperty("pickupList") var pickupList: List<RestaurantsListOrderHistoryOrderResponse> = emptyList()
)
