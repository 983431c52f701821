package app.coupon.actions

import app.coupons.CouponsViewModelBase
import app.coupons.model.CouponOption

/** What the coupon options sheet reports to its host: the option tapped, and how a coupon removal ended. */
interface CouponOptionsCallbacks {
    fun onOptionSelected(option: CouponOption, viewModel: CouponsViewModelBase)

    fun onSuccess()

    fun onError(message: String)
}
