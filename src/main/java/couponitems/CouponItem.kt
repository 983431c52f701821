package couponitems

import com.alvora.tbapp.features.order.pre.checkout.coupon.models.CouponSource

/** One coupon row of the coupons list: its code and discount, and whether it is the applied one. */
data class CouponItem(
    val code: String,
    val discountValue: String,
    val discountValueType: String,
    val isSelected: Boolean,
    val couponSource: CouponSource,
)
