/*
 * Defines four preset tip buttons, each pairing a numeric value with a string resource for its
 * label.
 */
package com.alvora.tbapp.features.order.pre.checkout.views.compose

import com.alvora.tbapp.R

internal enum class TipChoice(val tipValue: Double, val displayNameResId: Int) {
    SMALL_TIP_AMOUNT_CHOICE(
        tipValue = 10.0,
        displayNameResId = R.string.page_checkout_tip_small_amount_button
    ),
    LARGE_TIP_AMOUNT_CHOICE(
        tipValue = 15.0,
        displayNameResId = R.string.page_checkout_tip_large_amount_button
    ),
    /**
     * The percent entries hold fractions such as 0.10 and 0.15, whereas the amount entries hold
     * 10.0 and 15.0, so callers must read tipValue according to the kind of choice.
     */
    SMALL_TIP_PERCENT_CHOICE(
        tipValue = 0.10,
        displayNameResId = R.string.page_checkout_tip_small_percent_button
    ),
    LARGE_TIP_PERCENT_CHOICE(
        tipValue = 0.15,
        displayNameResId = R.string.page_checkout_tip_large_percent_button
    )
}
