/*
 * Holds a restaurant's discount coupons and happy-hour discounts as read by Jackson. Unknown JSON
 * fields are ignored, and empty lists are left out when it is written.
 */
package com.alvora.tbapp.features.restaurants.discounts.network.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestaurantDiscountModel(
    @JsonProperty("discountCoupons") var discountCoupons: List<DiscountModel> = listOf(),
    @JsonProperty("happyHours") var happyHourDiscounts: List<DiscountModel> = listOf()
)
