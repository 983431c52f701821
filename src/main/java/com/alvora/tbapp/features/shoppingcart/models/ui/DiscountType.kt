package com.alvora.tbapp.features.shoppingcart.models.ui

/**
 * How a coupon's discount value applies to the cart: a fixed amount or a percentage.
 * NONE stands for a cart without a typed discount.
 */
enum class DiscountType {
    NONE,
    AMOUNT,
    PERCENT;

    companion object {

        /** Reads the backend's DiscountValueType ("AMOUNT", "PERCENT", any letter case); anything else is NONE. */
        fun parse(value: String?): DiscountType =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: NONE
    }
}
