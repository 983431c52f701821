package app.groceries.menu

import androidx.lifecycle.viewModelScope
import app.cart.CartRepository
import com.alvora.tbapp.features.shoppingcart.modules.ShoppingCartRepository
import app.coroutines.DispatcherProvider
import app.flowstate.CompletableState
import app.flowstate.ResultState
import app.flowstate.UiResult
import app.flowstate.combine
import app.flowstate.toCompletable
import app.location.address.CurrentAddressSource
import app.menu.usecases.JobProvider
import app.menu.usecases.OrderSubmitter
import app.menu.usecases.RouteSelector
import app.orderhistory.OrderHistoryFlowSource
import orderoptions.usecases.GetOrResetOrderTime
import app.provider.BooleanSupplier
import app.restaurant.menu.MenuState
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import app.restaurant.menu.RestaurantMenuState
import app.restaurant.menu.RestaurantNavigation
import app.restaurant.menu.RestaurantResult
import app.restaurant.menu.RestaurantUiState
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.models.hasCompanyAccess
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import restaurant.menu.MenuDependencies
import restaurant.menu.MenuOrderHandler
import restaurant.menu.MenuRepositories
import restaurant.menu.MenuStateCombiner
import restaurant.menu.MenuUpdateHandler
import route.usecases.ResetRouteAction
import route.usecases.RouteSupplier
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RestaurantMenuViewModel(
    private val stateReducer: MenuStateCombiner,
    internal val menuRepository: MenuUpdateHandler,
    internal val orderRepository: MenuRepositories,
    internal val ruleSelector: MenuOrderHandler,
    internal val eventTracker: MenuDependencies,
    internal val networkStatusProvider: OrderHistoryFlowSource,
    private val featureFlags: CurrentAddressSource,
    internal val orderTypeProvider: RouteSupplier,
    private val sessionManager: ResetRouteAction,
    private val menuCache: RouteSelector,
    private val orderHistoryRepository: OrderSubmitter,
    private val accountService: GetOrResetOrderTime,
    internal val dishRepository: JobProvider,
    private val cartRepository: CartRepository,
    internal val shoppingCartRepository: ShoppingCartRepository,
    internal val featureTracker: BooleanSupplier,
    dispatchers: DispatcherProvider,
) : RestaurantInfoViewModel() {

    private val _state: MutableStateFlow<RestaurantMenuState> = MutableStateFlow(RestaurantMenuState())
    override val state: StateFlow<RestaurantMenuState> = _state.asStateFlow()

    /**
     * With replay 0, effects emitted while nothing collects are lost. emit suspends only once 64
     * effects are waiting for a slow collector.
     */
    private val _effects = MutableSharedFlow<RestaurantNavigation>(replay = 0, extraBufferCapacity = 64)
    override val effects: Flow<RestaurantNavigation> = _effects.asSharedFlow()

    /**
     * The same buffering as effects. The collector is started in init, and dispatch never suspends
     * the caller.
     */
    private val _events = MutableSharedFlow<RestaurantMenuEvent>(replay = 0, extraBufferCapacity = 64)

    /**
     * Read from orderTypeProvider on every access, not cached.
     */
    override val restaurantName: String
        get() = orderTypeProvider().name

    internal var user: User? = null
    /**
     * Set only by the Init event. The UI flows, updateMenu and the cart handlers read it, and any
     * of them reached before Init is handled throws UninitializedPropertyAccessException.
     */
    internal lateinit var args: RestaurantArgs
    private var pendingMenuLoad = false
    internal var restaurant: RestaurantData? = null
    internal var isRetryNeeded = false
    private var restaurantImageUrl: String? = null
    private var isLunchMode = false
    /**
     * Neither flag has an initializer, so init must assign both before anything reads them.
     */
    private var isFirstLoad: Boolean
    private var isMenuReloadNeeded: Boolean

    private val _menuState = MutableStateFlow<ResultState<MenuState>>(ResultState.Loading)

    val restaurantUiFlow: Flow<RestaurantUiState> = combine(
        stateReducer.observeRestaurant(),
        stateReducer.observeShoppingCart(),
        stateReducer.observeSelectedRoute(),
        stateReducer.observeLocation(),
        stateReducer.observeRuleType(),
        stateReducer.observeUser(),
    ) { restaurantResult, shoppingCart, selectedRoute, location, ruleType, currentUser ->
        MenuStateCombiner.ShoppingCartData(restaurantResult, location, selectedRoute, shoppingCart, ruleType, currentUser)
    }.onEach { shoppingCartData ->
        // Keep the restaurant that matches the requested id
        val restaurantResult = shoppingCartData.restaurantResult
        if (restaurantResult is RestaurantResult.Success) {
            val restaurantData = restaurantResult.restaurant
            // Results for any other restaurant id are ignored, so restaurant and the image URL
            // always belong to the requested restaurant.
            if (restaurantData.id == args.restaurantId) {
                restaurant = restaurantData
                // The image URL is taken once, from the first matching result. If that restaurant
                // has no profile images, it stays null and the next matching emission tries again.
                if (restaurantImageUrl == null) {
                    restaurantImageUrl = restaurantData.profileImageUrl.firstOrNull()?.imageUrl
                }
            }
        }
    }.map { shoppingCartData ->
        stateReducer.uiStateMapper.map(
            _state.value.uiState,
            args.restaurantId,
            shoppingCartData.restaurantResult,
            shoppingCartData.location,
            shoppingCartData.selectedRoute,
            shoppingCartData.shoppingCart,
            isLunchMode,
            isRetryNeeded,
            restaurantImageUrl,
            shoppingCartData.ruleType,
            shoppingCartData.user?.isCompanyUser() ?: false,
        )
    }.onEach { uiState ->
        /**
         * Track when the cart total after the coupon discount exceeds the minimum order
         */
        val shoppingCart = uiState.shoppingCart
        // Runs only when the mapped total differs from the one already in state, so an unchanged
        // cart is not tracked again on each emission.
        if (_state.value.uiState.shoppingCart.billing.total != shoppingCart.billing.total) {
            val restaurantData = shoppingCart.restaurant
            if (restaurantData != null) {
                val discountPercent =
                    if (restaurantData.discountCouponPercent != -1) restaurantData.discountCouponPercent else 0
                // 20 / 100.0 is floating-point division, so a 20% coupon on a total of 100
                // compares 80.0 with minimumOrder. A discount percent of -1 is treated as 0, which
                // compares the raw total.
                if (shoppingCart.billing.total * (1 - discountPercent / 100.0) > restaurantData.minimumOrder) {
                    eventTracker.analytics.trackMinimumOrderReached(shoppingCart)
                }
            }
        }
    }.onEach { uiState ->
        /**
         * Reload the menu when the order time changes or a reload is still pending
         */
        val currentUiState = _state.value.uiState
        val orderTime = uiState.orderOptions?.orderTime
        val restaurantState = uiState.restaurantState

        // With an order time, reload only when it differs from the one in state. Without one,
        // reload only while isMenuReloadNeeded is set. Both cases wait until the restaurant has
        // loaded successfully.
        if (orderTime != null) {
            if (currentUiState.orderOptions?.orderTime == orderTime || restaurantState !is ResultState.Success) {
                return@onEach
            }
        } else if (!isMenuReloadNeeded || restaurantState !is ResultState.Success) {
            return@onEach
        }
        updateMenu()
    }.flowOn(dispatchers.background)

    /**
     * The third source's value is only checked for company access. A null value yields false.
     */
    val menuUiStateFlow: Flow<RestaurantUiState> = combine(
        restaurantUiFlow,
        _menuState,
        networkStatusProvider(),
    ) { uiState, menuState, currentUser ->
        RestaurantUiState(
            uiState.restaurantState,
            menuState,
            uiState.shoppingCart,
            uiState.orderOptions,
            uiState.selectedRuleType,
            currentUser != null && currentUser.hasCompanyAccess(),
            uiState.showDeliveryFeeIcon,
        )
    }.flowOn(dispatchers.background)

    init {
        isFirstLoad = true
        isMenuReloadNeeded = true

        viewModelScope.launch {
            // Most events launch their own coroutine so the collector keeps taking events.
            // SelectRuleType, RestoreRuleType and RefreshMenu suspend here until updateMenu
            // finishes, so events dispatched meanwhile wait.
            _events.collect { intent ->
                when (intent) {
                    is RestaurantMenuEvent.Init -> viewModelScope.launch { args = intent.args }
                    RestaurantMenuEvent.BackClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.Back) }
                    RestaurantMenuEvent.InfoClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.RestaurantInfo) }
                    is RestaurantMenuEvent.TabSelected -> viewModelScope.launch {
                        emitMenuEffect(MenuEffect.ScrollToTab(intent.position))
                    }

                    is RestaurantMenuEvent.RuleTypeClicked ->
                        eventTracker.analytics.trackRuleTypeClicked(intent.ruleType, "menu")

                    RestaurantMenuEvent.SearchClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.Search) }
                    is RestaurantMenuEvent.ReorderClicked -> viewModelScope.launch {
                        runWithLoading { orderHistoryRepository.reorder(intent.order) }
                    }

                    is RestaurantMenuEvent.DishClicked -> viewModelScope.launch {
                        emitMenuEffect(MenuEffect.OpenDish(intent.dish))
                    }

                    is RestaurantMenuEvent.CategoryClicked -> viewModelScope.launch {
                        emitMenuEffect(MenuEffect.OpenCategory(intent.category))
                    }

                    RestaurantMenuEvent.FavoriteClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.Favorite) }
                    RestaurantMenuEvent.ShareClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.Share) }
                    RestaurantMenuEvent.ReviewsClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.Reviews) }
                    RestaurantMenuEvent.CartViewed ->
                        eventTracker.analytics.trackCartViewed(_state.value.uiState.shoppingCart)

                    is RestaurantMenuEvent.OrderOptionClicked -> viewModelScope.launch {
                        emitMenuEffect(MenuEffect.OrderOption(intent.option))
                    }

                    RestaurantMenuEvent.CartClicked -> viewModelScope.launch { onCartClicked() }
                    RestaurantMenuEvent.DeliveryFeeInfoClicked -> viewModelScope.launch {
                        // Nothing is emitted until a matching restaurant has loaded.
                        restaurant?.let { restaurant -> emitMenuEffect(MenuEffect.DeliveryFeeInfo(restaurant)) }
                    }

                    is RestaurantMenuEvent.PromotionClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.Promotion) }
                    RestaurantMenuEvent.OrderHistoryClicked -> viewModelScope.launch {
                        emitMenuEffect(MenuEffect.OrderHistory)
                    }

                    is RestaurantMenuEvent.ScreenResumed -> viewModelScope.launch {
                        // On each resume the cart is validated against the current restaurant,
                        // with the loading state shown meanwhile.
                        runWithLoading { cartRepository.validateCart(args.restaurantId) }
                    }

                    is RestaurantMenuEvent.AddressClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.Address) }
                    is RestaurantMenuEvent.RuleDetailsClicked -> viewModelScope.launch {
                        emitMenuEffect(MenuEffect.RuleDetails)
                    }

                    is RestaurantMenuEvent.SelectRuleType -> setCurrentRuleType(intent.ruleType)
                    RestaurantMenuEvent.RestoreRuleType -> {
                        ruleSelector.currentRuleType()?.let { setCurrentRuleType(it) }
                    }

                    // restaurant can still be null here if no matching result has arrived yet.
                    RestaurantMenuEvent.OrderOptionsClicked -> ruleSelector.showOrderOptions(restaurant, args)
                    is RestaurantMenuEvent.OrderTimeClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.OrderTime) }
                    RestaurantMenuEvent.CompanyScheduleClicked -> viewModelScope.launch {
                        emitMenuEffect(MenuEffect.CompanySchedule)
                    }

                    RestaurantMenuEvent.MenuScrolled -> eventTracker.analytics.trackMenuScrolled()
                    RestaurantMenuEvent.MenuSearched -> eventTracker.analytics.trackMenuSearched()
                    // The state is updated directly in the collector, without launching a
                    // coroutine.
                    RestaurantMenuEvent.DialogDismissed -> _state.update { state -> state.copy(showDialog = false) }
                    is RestaurantMenuEvent.RuleDetailsDismissed ->
                        _state.update { state -> state.copy(showRuleDetails = false) }

                    is RestaurantMenuEvent.LoginClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.Login) }
                    is RestaurantMenuEvent.ReplaceDishes -> viewModelScope.launch {
                        runWithLoading {
                            shoppingCartRepository.replaceDishes(
                                intent.validDishes,
                                intent.invalidDishes,
                                intent.ruleType,
                                intent.restaurant,
                                intent.orderTime,
                            )
                        }
                    }

                    RestaurantMenuEvent.RefreshMenu -> updateMenu()
                }
            }
        }
    }

    private suspend fun onCartClicked() {
        emitMenuEffect(MenuEffect.ShowCart)
        eventTracker.analytics.trackCartClicked(args.restaurantId)
    }

    // Shows the loading state while the block runs and then its outcome
    private suspend fun runWithLoading(block: suspend () -> UiResult) {
        // The loading state is published before the block starts, and the block's result then
        // replaces it.
        updateState(CompletableState.Loading)
        updateState(block().toCompletable())
    }

    private suspend fun updateMenu() {
        _menuState.value = ResultState.Loading
        val validate = menuRepository.updateMenu(
            args.restaurantId,
            args.highlightedDishId,
            restaurant?.businessType ?: BusinessType.RESTAURANT,
            isLunchMode,
        )
        val menuState = validate.menuState
        // Overwritten on every load, failed ones included. The new value is passed to the next
        // updateMenu call and to the UI mapper.
        isLunchMode = validate.shouldUpdateShoppingCart
        _menuState.value = menuState
        // On failure the error state is already published, and invalid dishes, analytics and the
        // reload flag are left untouched.
        if (menuState !is ResultState.Success) {
            return
        }
        // Cleared only after a successful load, so a failed load is retried on the next emission
        // without an order time.
        isMenuReloadNeeded = false
        validate.invalidDishes?.let { invalidDishes ->
            emitMenuEffect(MenuEffect.ShowInvalidDishes(invalidDishes.validDishes, invalidDishes.invalidDishes))
        }
        // Track MenuLoaded event
        if (isFirstLoad) {
            // Cleared only on a successful load, so MenuLoaded is tracked at most once per view
            // model, on the first success.
            isFirstLoad = false
            val data = restaurant
            eventTracker.analytics.trackMenuLoaded(
                data,
                args.restaurantId,
                menuState.data.items,
                eventTracker.orderTypeSupplier(),
                eventTracker.lunchModeSupplier(),
                args.origin,
                args.originPosition,
                user?.companyId,
                eventTracker.restaurantTypeResolver.resolve(data),
            )
        }
    }

    private suspend fun setCurrentRuleType(fulfillmentTypeSelected: DeliveryRuleBase) {
        val data = restaurant
        // Every delivery and pickup rule is unmarked before the new route is selected, so no rule
        // keeps a selected or shown flag from earlier.
        data?.deliveryRules?.forEach {
            it.selected = false
            it.orderTypeShown = false
        }

        data?.pickupRule?.let {
            it.selected = false
            it.orderTypeShown = false
        }

        // -1 is passed when no matching restaurant has loaded yet.
        ruleSelector.ruleTypeRepository.selectRoute(data?.id ?: -1, fulfillmentTypeSelected)

        // The menu is reloaded for the newly selected rule type.
        updateMenu()
    }

    private fun updateState(result: CompletableState) {
        _state.update { mutableState ->
            mutableState.copy(loadingState = result)
        }
    }

    internal suspend fun emitMenuEffect(effect: MenuEffect) {
        _effects.emit(RestaurantNavigation.Navigation(effect))
    }

    override fun handleEvent(event: RestaurantMenuEvent) {
        // tryEmit succeeds while the 64-slot buffer has room. When it is full, the suspending emit
        // runs in its own coroutine so the event is not dropped, but it can then arrive after
        // later events that did fit.
        if (!_events.tryEmit(event)) {
            viewModelScope.launch { _events.emit(event) }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onCleared() {
        // viewModelScope is already cancelled when onCleared runs, so the reset is launched in
        // GlobalScope to let it finish after the view model is gone.
        GlobalScope.launch { sessionManager.reset() }
        super.onCleared()
    }
}
