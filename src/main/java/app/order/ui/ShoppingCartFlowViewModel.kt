/*
 * Builds one order summary from the cart, the order time and the delivery rule, and turns each
 * cart event into a handler launched in viewModelScope. Handlers report back through buffered
 * channels, which are read as flows through the overridden OrderViewModel properties. Checkout
 * validation holds validationLock true while it runs. It checks the ordering state and whether the
 * restaurant is open for the selected route, then confirms the cart and maps each failure cause to
 * a dialog effect and a matching cart effect. The fromCheckout and hasBlockingError flags keep the
 * context of the latest validation.
 */
package app.order.ui

import androidx.lifecycle.viewModelScope
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.viewmodels.AgeRestrictionLinkType
import delivery.rules.DeliveryRuleUtils
import app.restaurant.menu.OrderingState
import app.flowstate.UiResult
import app.flowstate.isSuccess
import app.errors2.ValidationError
import app.errors5.FallbackException
import cartsummary.CartSummaryFactory
import ordersummary.OrderUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import app.flowstate.CompletableState
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import shoppingcart.events.CartEffect
import shoppingcart.events.CartEvent
import app.orderhistory.OrderHistoryFlowSource
import analytics4.ShoppingAnalyticsTracker
import app.flowstate.Result2
import app.menu.usecases.JobFactory
import app.menu.usecases.ScopeProvider
import com.alvora.tbapp.features.shoppingcart.modules.ShoppingCartRepository
import route.usecases.RouteSupplier
import shoppingcart.repository.confirm
import orderoptions.usecases.OrderTimeFlow
import app.dish.usecases.RemoveDishOperation
import app.dish.usecases.SetDishListOperation

/**
 * orderTimeFlow has no val, so it is read only while the property initializers run, here to build
 * uiState.
 */
class ShoppingCartFlowViewModel(
    orderTimeFlow: OrderTimeFlow,
    internal val routeProvider: RouteSupplier,
    private val checkoutValidator: ScopeProvider,
    internal val cartState: ShoppingCartRepository,
    private val cartFlow: OrderHistoryFlowSource,
    private val cartCombiner: CartSummaryFactory,
    internal val analyticsTracker: ShoppingAnalyticsTracker,
    private val deliveryRuleSource: JobFactory,
    private val dishListSetter: SetDishListOperation,
    private val dishRemover: RemoveDishOperation,
) : OrderViewModel() {

    /**
     * Set at the start of each validateOrder run and passed into every error effect that run
     * sends, including those from submitCouponOrdering.
     */
    private var fromCheckout = false
    /**
     * Becomes true only on a FallbackException failure and false only on success; the other
     * failure branches leave it as it was.
     */
    private var hasBlockingError = false

    /**
     * A buffered channel keeps effects sent while no collector is active; receiveAsFlow hands each
     * element to one collector only.
     */
    internal val sideEffectChannel = Channel<CartEffect>(Channel.BUFFERED)

    private val sideEffects = sideEffectChannel.receiveAsFlow()


    internal val dialogChannel = Channel<OrderEffect>(Channel.BUFFERED)


    private val dialogs = dialogChannel.receiveAsFlow()

    /**
     * True for the span of validateOrder and exposed as navigator; each early return sets it back
     * to false first.
     */
    private val validationLock = MutableStateFlow(false)

    /**
     * combine emits nothing until all three sources have emitted once, so the screen sees the
     * default OrderUiState() until then; Eagerly starts collecting as soon as the view model is
     * built.
     */
    override val uiState: StateFlow<OrderUiState> =
        combine(
            cartState.cartChannel,
            orderTimeFlow(),
            deliveryRuleSource()
        ) { cart, orderTime, rule ->
            cartCombiner.createSummary(cart, orderTime, rule)
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = OrderUiState()
            )

    internal val eventChannel = Channel<OrderEffect>(Channel.BUFFERED)

    private val effects = eventChannel.receiveAsFlow()

    internal val toastChannel = Channel<String>(Channel.BUFFERED)

    private val toasts = toastChannel.receiveAsFlow()

    private val loaderChannel = Channel<Boolean>(Channel.BUFFERED)

    private val loaderEventFlow = loaderChannel.receiveAsFlow()

    /**
     * With no replay, an emission made while nothing collects is lost rather than kept for a later
     * subscriber.
     */
    private val buttonLoaderFlow = MutableSharedFlow<Boolean>()

    /**
     * Exposed with its mutable type, so outside callers can emit loader values as well.
     */
    val buttonLoader: MutableSharedFlow<Boolean> = buttonLoaderFlow

    val cartLoading: Flow<Boolean> = cartState.isUpdating

    /**
     * Starts false and is exposed read-only as isVisible.
     */
    private val buttonEnabledMutable = MutableStateFlow(false)

    private val buttonEnabled = buttonEnabledMutable

    /**
     * Starts false and is exposed as resources with its mutable type.
     */
    private val progressMutable = MutableStateFlow(false)

    private val progress = progressMutable

    /**
     * Keeps cartFlow collected for the life of the view model; the values are discarded, so only
     * the work done while producing them counts.
     */
    init {
        viewModelScope.launch {
            cartFlow().collect { }
        }
    }

    /**
     * The emit runs in a launched coroutine, so callers need not suspend.
     */
    fun showUpdateButtonLoader(showLoader: Boolean) {
        viewModelScope.launch {
            buttonLoaderFlow.emit(showLoader)
        }
    }

    /**
     * Computed from the repository on every read, e.g. dishes with quantities 2 and 3 give 5.
     */
    override val cartCount: Int
        get() = cartState.getShoppingCart().dishes.sumOf { it.quantity }

    override val isLoading: Boolean
        get() = cartState.isLoading()

    /**
     * The dialog and order effects only close a pending cart operation, so each arrives as
     * Completed.
     */
    override val discount: Flow<Any?> get() = merge(dialogs, effects).map { CompletableState.Completed }

    /**
     * Each getter returns a flow over one shared channel, so two collectors of the same property
     * split its elements between them rather than both seeing each one.
     */
    override val totalPrice: Flow<Any?> get() = toasts

    override val navigator: Flow<Boolean> get() = validationLock

    override val deliveryFee: Flow<Any?> get() = sideEffects

    override val events: Flow<Boolean> get() = loaderEventFlow

    override val resources: MutableStateFlow<Boolean> get() = progress
    override val isVisible: StateFlow<Boolean> get() = buttonEnabled


    /**
     * Most branches launch a coroutine and return at once; Dismissed and DismissErrorDialog do
     * nothing, and SendCartEvent reports to analytics on the calling thread.
     */
    override fun handleEvent(intent: CartEvent) {
        when (intent) {
            is CartEvent.CartOpened -> viewModelScope.launch { cartOpened() }
            is CartEvent.CheckoutClicked -> viewModelScope.launch { validateOrder(isFromCheckout = false)  }
            is CartEvent.Dismissed -> Unit
            is CartEvent.DismissErrorDialog -> Unit
            is CartEvent.HandleErrorType -> viewModelScope.launch { handleUseCode(intent.errorType) }
            is CartEvent.DishClicked -> viewModelScope.launch { updateDish(intent.dishIndex, intent.restaurantId) }
            is CartEvent.RemoveDishClicked -> viewModelScope.launch { removeDish(intent.dish, intent.restaurantId) }
            is CartEvent.Resumed -> viewModelScope.launch { setDishList(null) }
            is CartEvent.CouponClicked -> viewModelScope.launch { handleCoupon(intent.hasCoupon) }
            is CartEvent.Retried -> viewModelScope.launch { retry() }
            is CartEvent.ScreenOpened -> viewModelScope.launch { fetchShoppingCart() }
            is CartEvent.SendAgeRestrictionEvent -> viewModelScope.launch { sendAgeRestriction(intent.linkType) }
            is CartEvent.SendCartEvent -> analyticsTracker.trackBeginCheckout(intent.eventName)
            is CartEvent.SendCouponButtonClickEvent -> viewModelScope.launch { submitCoupon(intent.textLink) }
            is CartEvent.SetDishList -> viewModelScope.launch { setDishList(intent.dishes) }
            is CartEvent.UpdateDish -> viewModelScope.launch { handleUpdateDishQuantity(null) }
            is CartEvent.UpdateButtonLoader -> showUpdateButtonLoader(false)
            is CartEvent.UpdateDishQuantity -> {
                // The loader turns on before the snapshot and is turned off by
                // handleUpdateDishQuantity once the backend call returns.
                showUpdateButtonLoader(true)
                // The list is taken from uiState at event time, and zero quantities are dropped:
                // items with quantities 2, 0 and 1 send two dishes.
                val req = uiState.value.items
                    .map { it.dish }
                    .filter { it.quantity > 0 }
                viewModelScope.launch { handleUpdateDishQuantity(req) }
            }

            is CartEvent.UseCodeClicked -> viewModelScope.launch { handleUseCode(intent.errorType) }
        }
    }

    /**
     * The age-restriction helper gets this view model, and then ToDismissOrder goes out on
     * eventChannel.
     */
    private suspend fun sendAgeRestriction(linkType: AgeRestrictionLinkType){
        handleSendAgeRestrictionEvent(this, linkType)
        eventChannel.send(OrderEffect.ToDismissOrder)
    }

    suspend fun validateOrder(isFromCheckout: Boolean) {
        // The fallback text for any failure cause that has no message; nothing in this method
        // reassigns it.
        var errorMessage = ""
        fromCheckout = isFromCheckout
        validationLock.value = true
        // The ordering state is read once; anything other than OrderingInProgress releases the
        // lock and returns without sending an effect.
        val orderingState = checkoutValidator().value
        if (orderingState !is OrderingState.OrderingInProgress) {
            validationLock.value = false
            return
        }
        // A restaurant closed for the selected route stops the validation
        when (routeProvider()) {
            // The restaurant counts as open if any delivery rule is active now; if none is, a
            // future rule still lets validation go on. Rules [inactive, future] pass, while rules
            // with neither an active nor a future rule report closed.
            SelectedRoute.DELIVERY -> {
                val isOpen = orderingState.restaurant.deliveryRules.any {
                    it.isActiveNow
                }
                if (!isOpen) {
                    val isAvailableTomorrow = orderingState.restaurant.deliveryRules.any {
                        DeliveryRuleUtils.isFutureRule(it)
                    }
                    if (!isAvailableTomorrow) {
                        submitCouponOrdering("")
                        validationLock.update { false }
                        return
                    }
                }
            }
            // A missing pickup rule counts as open, and only an explicit inactive rule blocks;
            // other routes skip the check.
            SelectedRoute.PICKUP -> {
                val isOpen = orderingState.restaurant.pickupRule?.isActiveNow
                if (isOpen != null && !isOpen) {
                    submitCouponOrdering("")
                    validationLock.update { false }
                    return
                }
            }
            else -> {}
        }

        // The cast below assumes every non-success result is a Result2.Failed.
        val result = cartState.confirm()

        when {
            result.isSuccess() -> {
                // Success clears the blocking flag and sends a dismissal on both the dialog and
                // side-effect channels.
                hasBlockingError = false
                dialogChannel.send(OrderEffect.ToDismissOrder)
                sideEffectChannel.send(CartEffect.Dismissed)
            }
            else -> {
                // FallbackException is checked first, EMPTY is matched by equality, and the two
                // typed errors supply their own message, with errorMessage used when it is null.
                when ((result as Result2.Failed).cause) {

                    is FallbackException -> {
                        hasBlockingError = true
                        dialogChannel.send(OrderEffect.OrderError.General(errorMessage, fromCheckout))
                        sideEffectChannel.send(CartEffect.NoEffect)
                    }

                    ValidationError.EmptyError.EMPTY -> {
                        dialogChannel.send(OrderEffect.OrderError.Init)
                        sideEffectChannel.send(CartEffect.ShowGeneralError(errorMessage, fromCheckout))
                    }

                    is ValidationError.MinimumNotReached -> {
                        // The explicit cast is needed because the smart cast from the when subject
                        // does not carry over to result.cause.
                        val msg = (result.cause as ValidationError.MinimumNotReached).message
                        dialogChannel.send(OrderEffect.OrderError.MinimumNotReached(msg ?: errorMessage, fromCheckout))
                        sideEffectChannel.send(CartEffect.ShowMinimumNotReachedError(msg ?: errorMessage, fromCheckout))
                    }

                    is ValidationError.RestaurantClosed -> {
                        val msg = (result.cause as ValidationError.RestaurantClosed).message
                        // A closed restaurant reported by confirm goes the same way as one found
                        // closed by the route check.
                        submitCouponOrdering(msg ?: errorMessage)
                    }

                    else -> {
                        val msg = result.cause.message
                        dialogChannel.send(OrderEffect.OrderError.General(msg ?: errorMessage, fromCheckout))
                        sideEffectChannel.send(CartEffect.ShowGeneralError(msg ?: errorMessage, fromCheckout))
                    }
                }
            }
        }

        // Reached after every branch of the confirm result; the early returns above release the
        // lock themselves.
        validationLock.value = false
    }

    /**
     * The restaurant-closed error goes to both channels with the fromCheckout value of the current
     * run.
     */
    private suspend fun submitCouponOrdering(msg: String) {
        dialogChannel.send(OrderEffect.OrderError.RestaurantClosed(msg, fromCheckout))
        sideEffectChannel.send(CartEffect.ShowRestaurantClosedError(msg, fromCheckout))
    }

    private suspend fun fetchShoppingCart() {
        // Fetching is left to cartState; the cart arrives through its cartChannel.
        cartState.fetchCart()
    }

    /**
     * With null, as on Resumed, the backend call is skipped but ToCancelOrder is still sent.
     */
    private suspend fun setDishList(dishes: List<Dish>?) {
        // The list goes to the backend's cart, which refreshes the cart held here.
        dishes?.let { dishListSetter.setDishList(it) }
        eventChannel.send(OrderEffect.ToCancelOrder)
    }

    private suspend fun updateDish(dishIndex: Int, restaurantId: Int) {
        sideEffectChannel.send(CartEffect.NoEffect)
    }

    /**
     * Removing comes before fetching so that the fetched cart already lacks the dish; Dismissed
     * follows only after both calls return.
     */
    private suspend fun removeDish(dish: Dish, restaurantId: Int) {
        // The dish goes off the backend's cart, which is then fetched again.
        dishRemover.removeDish(restaurantId, dish.orderIndex)
        cartState.fetchCart()
        sideEffectChannel.send(CartEffect.Dismissed)
    }

    private suspend fun submitCoupon(couponCode: String) {
        handleSendCouponButtonClickEvent(this, couponCode)
    }

    /**
     * For UpdateDish the list is null, so the handler only hides the loader and sends NoEffect.
     */
    private suspend fun handleUpdateDishQuantity(dishes: List<Dish>?) {
        // The quantities go to the backend's cart, which refreshes the cart held here.
        dishes?.let { dishListSetter.setDishList(it) }
        showUpdateButtonLoader(false)
        sideEffectChannel.send(CartEffect.NoEffect)
    }


    /**
     * HandleErrorType and UseCodeClicked both end here with the same navigation effect.
     */
    private suspend fun handleUseCode(errorType: ErrorType) {
        sideEffectChannel.send(CartEffect.NavigateToDrataNia(errorType))
    }

    private suspend fun handleCoupon(hasCoupon: Boolean) {
        sideEffectChannel.send(CartEffect.NoEffect)
    }

    private suspend fun retry() {
        sideEffectChannel.send(CartEffect.NoEffect)
    }


    /**
     * CartOpened, Retried, CouponClicked and DishClicked each end in a single NoEffect, so a
     * collector sees one element per such event.
     */
    private suspend fun cartOpened() {
        sideEffectChannel.send(CartEffect.NoEffect)
    }


}
