/*
 * Loads the user's coupons on the IO dispatcher and publishes them through StateLiveData. State
 * moves from empty to either a filtered success list or an error.
 */
package features.coupons

import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineDispatchers
import app.flowstate.ApiError
import app.flowstate.ThrowableCause
import app.history.StateLiveData
import app.network.ApiResponse
import com.alvora.tbapp.features.order.pre.checkout.coupon.models.UserDiscountCoupon
import coupons.CouponsRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class UserCouponsViewModel(
    private val couponsRepository: CouponsRepository,
    private val dispatchers: CoroutineDispatchers
) : CouponsViewModel() {

    /**
     * Observed by the UI and written only by fetchUserCoupons.
     */
    override val coupons = StateLiveData<List<UserDiscountCoupon>>()

    override fun fetchUserCoupons() {
        // Runs in viewModelScope, so a pending load stops when the view model is cleared. Each
        // call starts a separate load.
        viewModelScope.launch {
            try {
                // Resetting to empty first makes observers drop any previous result while the new
                // request runs.
                coupons.setEmpty()
                val resource = withContext(dispatchers.io) {
                    couponsRepository.getCoupons()
                }
                // Success data is cast without a check to a coupon list, and only coupons
                // reporting themselves usable are kept. For example, three coupons with one
                // unavailable publish two. A failure in the cast or filter falls to the catch
                // below.
                when (resource) {
                    is ApiResponse.Success<*> -> coupons.setSuccess((resource.data as List<UserDiscountCoupon>).filter { it.isAvailableToUse() })
                    is ApiResponse.Error<*> -> coupons.postError(resource.error)
                }

            } catch (e: Exception) {
                // Any failure is reported as a general error
                coupons.postError(ThrowableCause(ApiError.GeneralError()))
            }
        }
    }
}
