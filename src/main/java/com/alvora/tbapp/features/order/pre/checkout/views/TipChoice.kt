/*
 * Four fixed tip choices, each pairing a numeric tip value with a string resource id for its
 * label.
 */
package com.alvora.tbapp.features.order.pre.checkout.views

import com.alvora.tbapp.R

enum class TipChoice constructor(tip: Double, val displayNameResId: Int) {

    SMALL_TIP_AMOUNT_CHOICE(10.0, R.string.checkout_small_tip_amount),
    LARGE_TIP_AMOUNT_CHOICE(15.0, R.string.checkout_large_tip_amount),
    SMALL_TIP_PERCENT_CHOICE(0.1, R.string.checkout_small_tip_percent),
    LARGE_TIP_PERCENT_CHOICE(0.15, R.string.checkout_large_tip_percent);

    private val tipDouble = tip

    /**
     * Returns the constructor value unchanged, with no distinction between amount and percent
     * entries.
     */
    fun getTipValue() = tipDouble
}
