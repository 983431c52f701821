/*
 * Mirrors a coupon record from the network as a mutable Jackson-bound class: its code, value and
 * value type, expiry, day-time validity strings, delivery and pickup availability, and a cart
 * minimum. Unlike the two discount models above, it is not Parcelable.
 */
package com.alvora.tbapp.features.restaurants.discounts.network.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The cart minimum is read from the key shoppingcartRequirementAmount, whose lowercase c differs
 * from the Kotlin property name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DiscountModel(
    @JsonProperty("discountCouponCode")
    var discountCouponCode: String = "",
    @JsonProperty("discountValue")
    var discountValue: Int = 0,
    @JsonProperty("validTill")
    var validTill: String = "",
    @JsonProperty("dayTimeCouponValidationList")
    var dayTimeCouponValidationList: List<String> = emptyList(),
    @JsonProperty("isCouponActiveNow")
    var isCouponActiveNow: Boolean = false,
    @JsonProperty("isOpenForDelivery")
    var isOpenForDelivery: Boolean = false,
    @JsonProperty("isOpenForPickup")
    var isOpenForPickup: Boolean = false,
    @JsonProperty("shoppingcartRequirementAmount")
    var shoppingCartRequirementAmount: Int = 0,
    @JsonProperty("discountValueType")
    var discountValueType: String = "",
    @JsonProperty("discountContent")
    var discountContent: String = "",
)
