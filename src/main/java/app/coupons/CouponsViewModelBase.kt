/*
 * Declares the contract the coupons UI works against: observable results for adding, removing and
 * listing coupons, the options list and the button state, plus the actions that fill them.
 */
package app.coupons

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flowstate.Event
import app.state2.ResourceLiveData
import couponitems.CouponItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Extends ViewModel, so implementations are lifecycle-scoped and can launch work in
 * viewModelScope.
 */
abstract class CouponsViewModelBase : ViewModel() {
    abstract val addCouponResult: MutableLiveData<Event<String>>
    abstract val removeCouponResult: MutableLiveData<Event<String>>
    abstract val couponsResult: ResourceLiveData<List<CouponItem>>
    abstract val optionsList: MutableStateFlow<List<app.coupons.model.CouponOption>>
    abstract val couponButtonEnabled: MutableStateFlow<Boolean>
    abstract fun addCoupon(couponId: String)
    abstract fun fetchCoupons()
    abstract fun fetchOptionsList(hasCoupon: Boolean)
    abstract fun removeCoupon()
    abstract fun setCouponButtonEnabled(value: Boolean)
    abstract fun setScreenSource(source: String)
}
