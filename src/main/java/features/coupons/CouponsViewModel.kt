/*
 * Defines the contract the coupons screen depends on: a fetch trigger and observable state holding
 * the user's discount coupons.
 */
package features.coupons

import androidx.lifecycle.ViewModel
import app.history.StateLiveData
import com.alvora.tbapp.features.order.pre.checkout.coupon.models.UserDiscountCoupon

abstract class CouponsViewModel : ViewModel() {

    abstract fun fetchUserCoupons()

    abstract val coupons: StateLiveData<List<UserDiscountCoupon>>
}
