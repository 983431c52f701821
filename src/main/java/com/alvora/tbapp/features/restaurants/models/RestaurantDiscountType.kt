/*
 * Gives each discount kind an integer code: PERCENT 1, AMOUNT 2.
 */
package com.alvora.tbapp.features.restaurants.models

enum class RestaurantDiscountType(val value: Int) {
    PERCENT(1), AMOUNT(2)
}
