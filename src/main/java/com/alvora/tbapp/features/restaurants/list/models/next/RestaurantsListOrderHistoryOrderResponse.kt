/*
 * Holds one past order read from JSON: restaurant id, name and logo, delivery method, address,
 * date text, price and whether the restaurant is open now.
 */
package com.alvora.tbapp.features.restaurants.list.models.next

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read, and empty strings are left out on write. Only
 * deliveryMethod lacks a default, and -1 marks an absent id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestaurantsListOrderHistoryOrderResponse(
    @JsonProperty("orderId") var orderId: Int = -1,
    @JsonProperty("restaurantId") var restaurantId: Int = -1,
    @JsonProperty("restaurantName") var restaurantName: String = "",
    @JsonProperty("deliveryMethod") var deliveryMethod: String,
    @JsonProperty("address") var address: String = "",
    @JsonProperty("dateStr") var dateStr: String = "",
    @JsonProperty("restaurantLogoUrl") var restaurantLogoUrl: String = "",
    @JsonProperty("price") var price: Double = 0.0,
    @JsonProperty("isRestaurantOpenNow") var isRestaurantOpenNow: Boolean = false
)
