/*
 * Backs the coupons screen by adding, removing and listing coupons through the coupon repository,
 * reading the shopping cart for the current coupon. Add and remove outcomes are one-shot Events
 * that hold either "successResult" or the failure message. The coupon list goes through a resource
 * holder that moves from LOADING to SUCCESS or to an error. Add and remove calls are tracked with
 * the screen source, and option lists are looked up from Koin by qualifier.
 */
package app.coupons

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.flowstate.Event
import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.flowstate.ThrowableCause
import app.flowstate.UiResult
import app.flowstate.isSuccess
import app.menu.usecases.ValueMatcher
import app.state2.Resource
import app.state2.ResourceLiveData
import app.lifecycle.CrashReporter
import com.alvora.network.models.ErrorResponse
import couponitems.CouponItem
import coupon.analytics.CouponEventTracker
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.coupon.CouponRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import shoppingcart.repository.ShoppingCartRepositoryApi

class CouponsViewModel(
    private val couponsRepository: CouponRepository,
    private val orderStore: ShoppingCartRepositoryApi,
    private val tracker: ValueMatcher,
    private val dispatchers: CoroutineDispatchers,
    private val couponAnalytics: CouponEventTracker
) :
    CouponsViewModelBase(),
    KoinComponent {

    /**
     * Set only by setScreenSource; if addCoupon or removeCoupon reads it before that call, it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var screenSource: String
    override val addCouponResult: MutableLiveData<Event<String>> = MutableLiveData()
    override val removeCouponResult: MutableLiveData<Event<String>> = MutableLiveData()
    override val couponsResult: ResourceLiveData<List<CouponItem>> = ResourceLiveData()
    override val optionsList: MutableStateFlow<List<app.coupons.model.CouponOption>> = MutableStateFlow(emptyList())
    override val couponButtonEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override fun addCoupon(couponId: String) {
        viewModelScope.launch {
            couponAnalytics.trackCouponSubmit(screenSource, couponId)
            // Captured before the add request so it holds the cart's coupon from before the
            // change; it stays null unless discountCouponBenefitPayer is 2.
            val oldCouponCode = if (orderStore.getShoppingCart().discountCouponBenefitPayer == 2) {
                orderStore.getShoppingCart().discountCoupon?.couponId
            } else {
                null
            }
            // The repository call runs on the io dispatcher, and the result is then handled back
            // on viewModelScope's main dispatcher, where setting a LiveData value is allowed.
            withContext(dispatchers.io) { couponsRepository.addCoupon(couponId) }.also { result ->
                if (result.isSuccess()) {
                    val newCart = orderStore.getShoppingCart()
                    val newCoupon = newCart.discountCoupon
                    val newCouponCode = if (newCoupon != null) newCoupon.couponId else null
                    addCouponResult.value = Event("successResult")
                    couponAnalytics.trackCouponSubmitSuccess(screenSource, couponId)
                    // A change event is tracked only when a coupon existed both before and after
                    // the add.
                    if (oldCouponCode != null && newCouponCode != null) {
                        couponAnalytics.trackChangeRestaurantDiscount(oldCouponCode, newCouponCode, screenSource)
                    }
                } else {
                    (result as Result2.Failed).also {
                        // A null message becomes an empty Event string, while analytics still
                        // receives the raw message, which may be null.
                        val errorMessage = it.cause.message ?: ""
                        addCouponResult.value = Event(errorMessage)
                        couponAnalytics.trackCouponSubmitFailed(screenSource, couponId, it.cause.message)
                    }
                }
            }
        }
    }

    override fun fetchCoupons() {
        viewModelScope.launch {
            // The holder's shared resource object is changed in place and then reassigned, so
            // observers see LOADING with no leftover data before the request starts.
            couponsResult.resource.apply {
                state = Resource.ResourceState.LOADING
                data = null
            }.run {
                couponsResult.value = this
            }
            try {
                // Unlike add and remove, this request does not switch to dispatchers.io. Each
                // coupon is mapped using the cart's current coupon code, which may be null.
                couponsRepository.fetchCoupons().let { result ->
                    if (!result.isSuccess()) {
                        // Handle error
                        couponsResult.setError(ThrowableCause((result as Result2.Failed).cause))
                    } else {
                        // Handle success
                        orderStore.getShoppingCart().discountCoupon?.couponCode.let {
                            (result as Result2.Success).data.map { coupon -> coupon.toCouponItem(it) }
                        }.run {
                            // An empty coupon list is reported as an error with a bare ErrorCause,
                            // not as an empty success.
                            if (isNotEmpty()) {
                                couponsResult.resource.apply {
                                    state = Resource.ResourceState.SUCCESS
                                    data = this@run
                                }.run {
                                    couponsResult.value = this
                                }
                            } else {
                                couponsResult.setError(ThrowableCause(ErrorCause()))
                            }
                        }
                    }
                }
            } catch (e: ErrorResponse) {
                // ErrorResponse and any other exception are handled the same way: logged, then set
                // as the error.
                CrashReporter.log(null, e)
                couponsResult.setError(e)
            } catch (e: Exception) {
                CrashReporter.log(null, e)
                couponsResult.setError(e)
            }
        }
    }

    override fun fetchOptionsList(hasCoupon: Boolean) {
        viewModelScope.launch {
            // The option list is a Koin definition chosen by named qualifier; for example,
            // hasCoupon set to true selects "has_coupon_options_items".
            optionsList.value = get(
                qualifier = named(if (hasCoupon) "has_coupon_options_items" else "no_coupon_options_items")
            )
        }
    }

    override fun removeCoupon() {
        viewModelScope.launch {
            // With no coupon in the cart, the remove event is tracked with an empty code, and
            // removal is still requested.
            val couponValue = orderStore.getShoppingCart().discountCoupon?.couponCode ?: ""
            couponAnalytics.trackCouponRemove(screenSource, couponValue)
            withContext(dispatchers.io) {
                couponsRepository.removeCoupon()
            }.also { result ->
                if (result.isSuccess()) {
                    removeCouponResult.value = Event("successResult")
                } else {
                    (result as Result2.Failed).also {
                        val errorMessage = it.cause.message ?: ""
                        removeCouponResult.value = Event(errorMessage)
                    }
                }
            }
        }
    }

    override fun setCouponButtonEnabled(value: Boolean) {
        viewModelScope.launch {
            couponButtonEnabled.update { value }
        }
    }

    override fun setScreenSource(source: String) {
        screenSource = source
    }
}
