package app.coupons.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * One row of the coupon options sheet: its title, the title's color and the option's type.
 */
data class CouponOption(
    @StringRes val titleRes: Int,
    @ColorRes val colorRes: Int,
    val type: Int
)
