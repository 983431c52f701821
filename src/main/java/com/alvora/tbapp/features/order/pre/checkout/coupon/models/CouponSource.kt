/*
 * Marks where a coupon comes from, with exactly two values: Restaurant and User.
 */
package com.alvora.tbapp.features.order.pre.checkout.coupon.models

enum class CouponSource {
    Restaurant,
    User
}
