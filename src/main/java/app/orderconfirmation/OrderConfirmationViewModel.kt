/*
 * Holds the order confirmation page's state flows and one-shot events. loadOrder and
 * onCancelledOrderButtonClicked launch coroutines in viewModelScope and hand them this view model,
 * so their work ends when the view model is cleared. Separate action classes in this package read
 * the public constructor properties and push events into eventChannel, which the page collects
 * through eventFlow.
 */
package app.orderconfirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import errors.ErrorReporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.menu.usecases.ValueMatcher
import orderconfirmation.MultiPassAnalytics
import orderconfirmation.OrderConfirmationAnalytics
import orderconfirmation2.OrderState
import app.order.usecases.FetchActiveOrderBannersContract
import orderoptions.usecases.OrderTimeProvider
import app.order.usecases.GetOrderDetailsContract
import app.orderconfirmation.state.OrderConfirmationMapper
import app.orderhistory.OrderHistoryFlowSource
import app.order.usecases.OrderStatusSource
import app.order.usecases.ScooberJobSource
import orderoptions.usecases.SetRestaurantOrderTime
import pagetracking.OrderPageTracker
import rendering.VoucherRenderer
import app.order.usecases.BooleanFlowSource
import storage.VoucherStore
import userprefs.MarketingPrefs
import app.order.usecases.OrderFlagSetterContract
import marketing.VoucherEligibility
import userprefs.VoucherFlagSource
import voucherdata.VoucherRepository

class OrderConfirmationViewModel(
    val getOrderStatusUseCase: FetchActiveOrderBannersContract,
    val trackAppsFlyerUsecase: GetOrderDetailsContract,
    val trackDeliveryOptionPotentialEffect: OrderStatusSource,
    val paymentCoordinator: OrderConfirmationMapper,
    val checkNotificationPermission: BooleanFlowSource,
    val subscribeUseCase: OrderHistoryFlowSource,
    val syncDeliveryOptionUseCase: SetRestaurantOrderTime,
    val analyticsTracker: VoucherEligibility,
    val dataStore: VoucherStore,
    val marketingTracker: OrderConfirmationAnalytics,
    val popupTracker: MultiPassAnalytics,
    val pageTracker: OrderPageTracker,
    private val orderTimeProvider: OrderTimeProvider,
    private val getGoogleMapsPickupLinkUseCase: ValueMatcher,
    private val errorReporter: ErrorReporter,
    val voucherRepository: VoucherRepository,
    val prepareVoucherForDisplayUseCase: VoucherFlagSource,
    val userPrefs: OrderFlagSetterContract,
    val marketingPrefs: MarketingPrefs,
    val voucherRenderer: VoucherRenderer,
    useCaseScooberJob: ScooberJobSource,
) : ViewModel() {

    /**
     * The initial value is LoadingOrder, so a collector sees the loading state before anything
     * else is set.
     */
    val voucherState = MutableStateFlow<OrderState>(OrderState.LoadingOrder)
    /**
     * No replay: collectors get only the refresh flags emitted after they subscribe.
     */
    val voucherStateFlow = MutableSharedFlow<Boolean>()
    /**
     * This is the same MutableStateFlow instance, not a read-only view, so a write through uiState
     * changes voucherState too.
     */
    val uiState = voucherState
    val uiStateFlow = voucherStateFlow
    /**
     * Invoked once, at construction, and the result is kept for the view model's whole lifetime.
     */
    val jobResponseFlow = useCaseScooberJob()
    /**
     * With BUFFERED capacity, send returns without waiting for a collector until the buffer fills;
     * after that, send suspends.
     */
    val eventChannel = Channel<OrderConfirmationEvent>(Channel.BUFFERED)
    /**
     * Each event reaches only one collector, so two collectors would split the events between
     * them.
     */
    val eventFlow = eventChannel.receiveAsFlow()
    private val sendingState = MutableStateFlow(false)
    /**
     * Exposes the mutable state itself, the same way uiState does.
     */
    val sendingStateFlow = sendingState
    var isSubscribed: Boolean = false
    /** The collectors that the last OnCreatedCoroutine started (on the main thread); the next call cancels them. */
    val orderCollectors = mutableListOf<Job>()
    val hasSubscription = MutableStateFlow(false)

    // Starts loading the order in the view model scope
    fun loadOrder(orderId: Int, isRetry: Boolean, owner: LifecycleOwner) {
        viewModelScope.launch {
            // Passes the launched coroutine's scope, so any work started inside is cancelled
            // together with viewModelScope.
            OnCreatedCoroutine(this, this@OrderConfirmationViewModel, orderId, owner, isRetry, false)
        }
    }

    /** The cancelled order's button (back to the restaurant list): the page closes, as LoadUserDataAction does it. */
    fun onCancelledOrderButtonClicked() {
        // Runs in viewModelScope, so this coroutine's work is dropped if the view model is cleared
        // first.
        viewModelScope.launch { GoToRestaurantListCoroutine(this@OrderConfirmationViewModel) }
    }
}
