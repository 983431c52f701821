/*
 * Keeps the order-options screen state current by combining seven sources in viewModelScope into
 * one OrderOptionsState and writing it into stateFlow. isConfirmEnabled is carried over from the
 * previous state. Each combined emission also pushes the ordering restaurant and the selected tip
 * into LiveData, and stores the latest order time used to build the Asap and Future states. The
 * picker and future-time methods act outside that pipeline: one launches on the injected coroutine
 * scope, and the other only sets selectedOrderTimeFlow.
 */
package app.orderoptions.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import app.restaurant.menu.OrderingState
import app.flowstate.combine
import app.restaurant.ordertime.OrderTimeStateFactory
import app.cart.source.RestaurantOrderTimeSource
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.OrderOptionsState
import features.orderoptions.state.OrderTimeState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import route.usecases.OrderFlowSupplier
import app.menu.usecases.ScopeProvider
import app.cart.CartSource
import app.menu.usecases.DishSplitter
import app.analytics.restaurant.RestaurantAnalyticsSink
import app.menu.usecases.OrderTimeSelector
import app.menu.usecases.DishValidation
import app.menu.usecases.DeliveryRuleUpdater
import app.menu.usecases.JobFactory
import app.orderhistory.OrderHistoryFlowSource
import orderoptions.usecases.OrderTimeFlow
import orderoptions.usecases.SetRestaurantOrderTime
import location.search.SearchStateSource
import kotlinx.coroutines.CoroutineScope

internal class OrderOptionsViewModel(
    private val restaurantSource: ScopeProvider,
    orderTimeSource: OrderTimeFlow,
    orderFlowSupplier: route.usecases.OrderFlowSupplier,
    orderTimeStateFactory: OrderTimeStateFactory,
    restaurantOrderTimeSource: RestaurantOrderTimeSource,
    searchStateSource: SearchStateSource,
    jobFactory: JobFactory,
    orderHistoryFlowSource: OrderHistoryFlowSource,
    val orderTimeRepository: SetRestaurantOrderTime,
    val cartRepository: DeliveryRuleUpdater,
    val userRepository: OrderTimeSelector,
    val addressRepository: CartSource,
    val paymentRepository: DishSplitter,
    val userSession: RestaurantAnalyticsSink,
    private val coroutineScope: CoroutineScope,
) : OrderOptionsViewModelBase() {

    /**
     * Holds a default OrderOptionsState until the combined sources first emit.
     */
    override val stateFlow: MutableStateFlow<OrderOptionsState> = MutableStateFlow(OrderOptionsState())
    val selectedOrderTimeFlow: MutableStateFlow<OrderTime?> = MutableStateFlow(null)
    /**
     * Set to the restaurant only while ordering is in progress, otherwise null, and read back in
     * the same step to build the order-time states.
     */
    val restaurantLiveData = MutableLiveData<RestaurantData?>()

    private var selectedOrderTime: OrderTime? = null

    val tipSelection = MutableLiveData<DeliveryRuleBase?>()
    /**
     * Created with no replay or buffer, so an emission reaches only collectors already subscribed.
     * orderTimeFlow exposes this same instance.
     */
    val orderTimeEvents: MutableSharedFlow<Any> =
        MutableSharedFlow()
    override val orderTimeFlow: MutableSharedFlow<Any> = orderTimeEvents
    /**
     * Starts as Valid and is a plain mutable property that nothing observes.
     */
    var pickerState: DishValidation =
        DishValidation.Valid

    init {
        // The collection lives as long as the view model's scope and is cancelled with it.
        viewModelScope.launch {
            combine(
                restaurantSource(),
                orderTimeSource(),
                orderFlowSupplier(),
                restaurantOrderTimeSource(),
                searchStateSource(),
                jobFactory(),
                orderHistoryFlowSource(),
            ) { restaurantState,
                (restaurantData: RestaurantData?, orderTime),
                selectedRoute,
                shoppingCart,
                selectedAddress,
                selectedTip,
                user ->
                restaurantLiveData.value =
                    (restaurantState as? OrderingState.OrderingInProgress)?.restaurant

                selectedOrderTime = orderTime

                tipSelection.value = selectedTip

                // The factory receives the restaurant just written to restaurantLiveData and the
                // latest order time, so both assignments above must run before this call.
                val (asapOrderTimeState: OrderTimeState.AsapOrderTime, futureOrderTimeState: OrderTimeState.FutureOrderTime) = orderTimeStateFactory(
                    restaurantLiveData.getValue(),
                    selectedOrderTime,
                    shoppingCart
                )

                // Only a present address whose addressId and cityId are both zero or negative
                // counts as unavailable. For example, ids 0 and 0 give true, while addressId 7
                // with cityId 0 gives false, as does a null address.
                val notAvailableForDelivery = selectedAddress != null &&
                    selectedAddress.addressId <= 0 &&
                    selectedAddress.cityId <= 0

                // True only for a non-null user whose enabled features include the
                // HIGHLIGHT_USER_BENEFITS value.
                val showDeliveryFeeIcon: Boolean = user != null && user.enabledFeatures.contains(UserEnabledFeatures.HIGHLIGHT_USER_BENEFITS.value)

                // This state leaves isConfirmEnabled at its default. The collector below copies
                // every other field and keeps isConfirmEnabled from the current stateFlow value,
                // so pipeline updates do not reset it.
                OrderOptionsState(
                    selectedRoute = selectedRoute,
                    asapOrderTimeState = asapOrderTimeState,
                    futureOrderTimeState = futureOrderTimeState,
                    notAvailableForDelivery = notAvailableForDelivery,
                    showDeliveryFeeIcon = showDeliveryFeeIcon,
                )
            }.collect { values ->
                stateFlow.update { currentState ->
                    OrderOptionsState(
                        selectedRoute = values.selectedRoute,
                        asapOrderTimeState = values.asapOrderTimeState,
                        futureOrderTimeState = values.futureOrderTimeState,
                        isConfirmEnabled = currentState.isConfirmEnabled,
                        notAvailableForDelivery = values.notAvailableForDelivery,
                        showDeliveryFeeIcon = values.showDeliveryFeeIcon,
                    )
                }
            }
        }

    }

    override fun showOrderTimePicker(
        context: Context,
        availableDateAndTimes: List<*>,
        restaurantDeliveryRule: DeliveryRuleBase?
    ) {
        // Runs on the injected coroutineScope rather than viewModelScope. With a null delivery
        // rule the launched block does nothing; otherwise it constructs an
        // OrderOptionsConfirmContinuation from the rule and context.
        coroutineScope.launch {
            restaurantDeliveryRule?.let {
                OrderOptionsConfirmContinuation(
                    deliveryRule = it,
                    context = context
                )
            }
        }
    }

    /**
     * Only updates selectedOrderTimeFlow. The init pipeline takes its order time from
     * orderTimeSource, not from this flow.
     */
    override fun selectFutureOrderTime(orderTime: OrderTime.Future?) {
        selectedOrderTimeFlow.value = orderTime
    }

}
