/*
 * Top-level wrapper for the order history payload; Jackson fills orders from the "orders" key and
 * leaves an empty list when that key is absent.
 */
package com.alvora.tbapp.features.orderhistory.models.restaurant

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestaurantOrderHistoryResponse(
    @JsonProperty("orders") var orders: List<RestaurantOrderHistoryOrderResponse> = emptyList()
)
