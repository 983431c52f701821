/*
 * Places coupons can be opened from, each with its string type value.
 */
package com.alvora.tbapp.features.order.pre.checkout.coupon

enum class CouponsSource(val type: String) {
    CHECKOUT("checkout"), MENU("menu"), SHOPPING_CART("shopping_cart")
}
