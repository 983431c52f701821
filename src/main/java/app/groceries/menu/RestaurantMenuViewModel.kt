/*
 * Drives a restaurant or grocery menu screen: UI events come in through handleEvent, are buffered
 * in a shared flow, and are dispatched one at a time by a single collector started in init.
 * Restaurant, cart, route, location, rule type and user streams are combined into
 * RestaurantUiState, and updateMenu reloads the menu whenever that combined state shows a new
 * order time or a reload is still due. Results go out as screen state in state and as one-off
 * navigation effects in effects. OnRestaurantCreated must be handled before anything that reads
 * args, since it sets args and starts the observers. The fields restaurant, isLunchMode and
 * isMenuReloadNeeded are shared between the flow pipeline and the event handlers.
 */
package app.groceries.menu

import androidx.lifecycle.viewModelScope
import shoppingcart.repository.ShoppingCartRepositoryApi
import checkout2.ProcessUnavailableDishesAction
import coroutines.CoroutineDispatchers
import app.flowstate.CompletableState
import app.flowstate.Result2
import app.flowstate.ResultState
import app.flowstate.UiResult
import app.flowstate.combine
import app.flowstate.toCompletable
import app.flowstate.toCompletableState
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
import app.restaurant.menu.OrderingState
import app.restaurant.menu.RestaurantUiState
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Several dependencies are invoked as functions in this class, for example orderTypeProvider(),
 * featureFlags(), networkStatusProvider(), accountService(...), shoppingCartRepository(...) and
 * featureTracker().
 */
class RestaurantMenuViewModel internal constructor(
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
    private val cartRepository: ShoppingCartRepositoryApi,
    internal val shoppingCartRepository: ProcessUnavailableDishesAction,
    internal val featureTracker: BooleanSupplier,
    dispatchers: CoroutineDispatchers,
) : RestaurantInfoViewModel() {

    /**
     * The uiState part of this state is written only by the menuUiStateFlow collector. The event
     * handlers write pageLoadingState, orderValidation and isClosedResBottomSheetShowed.
     */
    private val _state: MutableStateFlow<RestaurantMenuState> = MutableStateFlow(RestaurantMenuState())
    override val state: StateFlow<RestaurantMenuState> = _state.asStateFlow()

    /**
     * With replay 0, an effect emitted while nothing collects is dropped, not stored for a later
     * collector. The 64-slot buffer lets emit return without suspending until that many effects
     * are waiting on a slow collector.
     */
    private val _effects = MutableSharedFlow<RestaurantNavigation>(replay = 0, extraBufferCapacity = 64)
    override val effects: Flow<RestaurantNavigation> = _effects.asSharedFlow()

    /**
     * This flow is fed only by handleEvent and read only by the collector launched in init.
     */
    private val _events = MutableSharedFlow<RestaurantMenuEvent>(replay = 0, extraBufferCapacity = 64)

    /**
     * This value is read from orderTypeProvider() on each access, so it follows the current
     * provider value and is not cached.
     */
    override val restaurantName: String
        get() = orderTypeProvider().name

    /**
     * Set by the networkStatusProvider collector started on the first OnRestaurantCreated; used
     * only for the company id in the first-load tracking.
     */
    internal var user: User? = null
    /**
     * Set only by the OnRestaurantCreated event. The UI flows, updateMenu and the cart handlers
     * read it, and any of them reached before that event is handled throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var args: RestaurantArgs
    /**
     * Becomes true on the first OnRestaurantCreated, so repeated creation events reuse the
     * observers already started and do not add more.
     */
    private var pendingMenuLoad = false
    /**
     * Null until restaurantUiFlow emits an in-progress ordering state whose restaurant id matches
     * args.restaurantId.
     */
    internal var restaurant: RestaurantData? = null
    /**
     * This class only reads the flag and passes it unchanged to the state mapper.
     */
    internal var isRetryNeeded = false
    private var restaurantImageUrl: String? = null
    /**
     * Sent to the menu repository and the state mapper, then replaced by shouldUpdateShoppingCart
     * after each menu load, so each load sees the result of the one before it.
     */
    private var isLunchMode = false
    private var isFirstLoad: Boolean
    private var isMenuReloadNeeded: Boolean

    /**
     * Starts as Loading and is written only inside updateMenu, first Loading again and then the
     * repository's result.
     */
    private val _menuState = MutableStateFlow<ResultState<MenuState>>(ResultState.Loading)
    /**
     * Serialises updateMenu, so an order-time reload, a rule-type change and a refresh cannot
     * interleave their Loading and result writes or their isLunchMode updates.
     */
    private val updateMenuMutex = Mutex()

    /**
     * This flow is cold. It runs only while menuUiStateFlow is collected, which starts on the
     * first OnRestaurantCreated, so args is already set by the time the lambdas below read it.
     */
    val restaurantUiFlow: Flow<RestaurantUiState> = combine(
        stateReducer.observeRestaurant(),
        stateReducer.observeShoppingCart(),
        stateReducer.observeSelectedRoute(),
        stateReducer.observeLocation(),
        stateReducer.observeRuleType(),
        stateReducer.observeUser(),
    ) { restaurantResult, shoppingCart, selectedRoute, location, ruleType, currentUser ->
        MenuStateCombiner.CombinedMenuData(restaurantResult, location, selectedRoute, shoppingCart, ruleType, currentUser)
    }.onEach { shoppingCartData ->
        // Keep the restaurant that matches the requested id
        val restaurantResult = shoppingCartData.currentRestaurant
        // Only an in-progress ordering state carries a restaurant. NotStarted and Failed leave the
        // cached restaurant as it was.
        if (restaurantResult is OrderingState.OrderingInProgress) {
            val restaurantData = restaurantResult.restaurant
            if (restaurantData.id == args.restaurantId) {
                restaurant = restaurantData
                // The image URL is taken once, from the first profile image, and is then kept even
                // if later restaurant data differs.
                if (restaurantImageUrl == null) {
                    restaurantImageUrl = restaurantData.profileImageUrl.firstOrNull()?.imageUrl
                }
            }
        }
    }.map { shoppingCartData ->
        stateReducer.menuStateMapper.updateState(
            _state.value.uiState,
            args.restaurantId,
            shoppingCartData.currentRestaurant,
            shoppingCartData.restaurantOrderTime,
            shoppingCartData.route,
            shoppingCartData.shoppingCart,
            isLunchMode,
            isRetryNeeded,
            restaurantImageUrl,
            shoppingCartData.selectedOrderRuleType,
            shoppingCartData.user?.isCompanyUser ?: false,
        )
    }.onEach { uiState ->
        /**
         * Track when the cart total after the coupon discount exceeds the minimum order
         */
        val shoppingCart = uiState.shoppingCart
        // Here _state still holds the previous uiState, because the new one is written only after
        // this chain emits. Comparing them makes tracking fire only when the subtotal actually
        // changes.
        if (_state.value.uiState.shoppingCart.billing.subTotal != shoppingCart.billing.subTotal) {
            val restaurantData = shoppingCart.restaurant
            if (restaurantData != null) {
                val discountPercent =
                    if (restaurantData.discountCouponPercent != -1) restaurantData.discountCouponPercent else 0
                // A coupon percent of -1 is treated as no discount. For example, a subtotal of 40
                // with a 25% coupon gives 40 × 0.75 = 30, which is tracked only if the minimum
                // order is below 30.
                if (shoppingCart.billing.subTotal * (1 - discountPercent / 100.0) > restaurantData.minimumOrder) {
                    eventTracker.restaurantService.trackPromoShown(shoppingCart)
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

        // When an order time is present, the menu is reloaded only if it differs from the previous
        // state's time. When it is absent, the reload happens only while isMenuReloadNeeded is
        // still true. In both cases the restaurant state must be Success.
        if (orderTime != null) {
            if (currentUiState.orderOptions?.orderTime == orderTime || restaurantState !is ResultState.Success) {
                return@onEach
            }
        } else if (!isMenuReloadNeeded || restaurantState !is ResultState.Success) {
            return@onEach
        }
        updateMenu()
    }.flowOn(dispatchers.default)

    /**
     * The company-user flag here comes from the user emitted by networkStatusProvider, not from
     * the user inside restaurantUiFlow.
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
            uiState.selectedOrderType,
            uiState.showDeliveryFeeIcon,
            currentUser != null && currentUser.isCompanyUser,
        )
    }.flowOn(dispatchers.default)

    /**
     * Both flags start true, so the first successful load is tracked and a reload is pending even
     * before any order time is known.
     */
    init {
        isFirstLoad = true
        isMenuReloadNeeded = true

        // Most events launch their own coroutine, so several of them can run at once. Their order
        // of completion is not the order in which they were dispatched.
        viewModelScope.launch {
            // Most events launch their own coroutine so the collector keeps taking events.
            // SetCurrentRuleType, OnDeliveryRulesLoaded, OnRefresh and OnRetry suspend here until updateMenu
            // finishes, so events dispatched meanwhile wait.
            _events.collect { intent ->
                when (intent) {
                    is RestaurantMenuEvent.OnRestaurantCreated -> viewModelScope.launch {
                        // Assigned before the observers start, because restaurantUiFlow and
                        // updateMenu read args.restaurantId.
                        args = intent.args
                        // The observers are started once per view model, on the first creation.
                        if (!pendingMenuLoad) {
                            // This is set only inside the check and never reset, so the two
                            // collectors below run once for the whole life of the view model.
                            pendingMenuLoad = true
                            viewModelScope.launch { menuUiStateFlow.collect { uiState -> _state.update { it.copy(uiState = uiState) } } }
                            viewModelScope.launch { networkStatusProvider().collect { user = it } }
                        }
                        // Ordering state ends as NotStarted if the route fails, Failed if there is no
                        // restaurant, otherwise in progress with the loaded restaurant.
                        val routeResult = menuCache.selectRoute(intent.args.restaurantId, orderTypeProvider())
                        // This is null both when route selection fails and when it succeeds
                        // without restaurant data; the when below tells these two cases apart.
                        val loaded = (routeResult as? Result2.Success)?.data
                        // The order time: kept for the same restaurant and route, else the restaurant's default
                        // (as soon as possible while it takes orders), as the menu's header shows it.
                        if (loaded != null) accountService(loaded, intent.args.isDeepLinked)
                        // The submitted state reaches restaurantUiFlow through stateReducer. Only
                        // the OrderingInProgress branch can fill the restaurant field there.
                        orderHistoryRepository.submitOrder(
                            when {
                                routeResult !is Result2.Success -> OrderingState.OrderingNotStarted
                                loaded == null -> OrderingState.OrderingFailed
                                else -> OrderingState.OrderingInProgress(loaded)
                            }
                        )
                    }
                    is RestaurantMenuEvent.OnBackClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.NavigateBack()) }
                    // The restaurant passed here may still be null if no matching in-progress
                    // state has arrived yet.
                    RestaurantMenuEvent.OnInfoClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.NavigateToRestaurantInfo(restaurant)) }

                    is RestaurantMenuEvent.OnOrderTypePickerClicked ->
                        eventTracker.restaurantService.trackSearchResult(intent.orderTypeRuleItem, intent.pageSource)

                    RestaurantMenuEvent.OnSearchClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.ShowLoading) }
                    is RestaurantMenuEvent.OnReorderClicked -> viewModelScope.launch {
                        runWithLoading {
                            // An address id of -1 is sent when featureFlags() returns no current
                            // address.
                            ruleSelector.restaurantRepository.updateMenuItem(intent.order.orderId, featureFlags()?.addressId ?: -1, args.restaurantId)
                        }
                    }

                    is RestaurantMenuEvent.OnDishClicked -> viewModelScope.launch {
                        emitMenuEffect(
                            MenuEffect.NavigateToDish(
                                intent.dish,
                                featureTracker(),
                                args.restaurantId,
                                restaurant?.name,
                                DishAction.ADD,
                                restaurant?.businessType ?: BusinessType.RESTAURANT,
                                restaurant?.discountCouponPercent?.takeIf { it != -1 } ?: 0,
                            )
                        )
                    }

                    is RestaurantMenuEvent.OnCategoryClicked -> viewModelScope.launch {
                        emitMenuEffect(
                            MenuEffect.NavigateToGroceriesItems(
                                intent.category.tabIndex,
                                args.restaurantId,
                                restaurant?.businessType ?: BusinessType.RESTAURANT,
                            )
                        )
                    }

                    RestaurantMenuEvent.OnShareClicked -> viewModelScope.launch { emitMenuEffect(MenuEffect.ShareRestaurant(restaurant)) }
                    is RestaurantMenuEvent.OnCartOpened -> eventTracker.restaurantService.trackCartOpened()

                    RestaurantMenuEvent.OnCartClicked -> viewModelScope.launch { onCartClicked() }
                    // This runs inline in the collector, and so does each case below without
                    // launch, before the next event is taken.
                    RestaurantMenuEvent.OnBannerClicked -> eventTracker.restaurantService.trackBannerClicked(args.restaurantId)

                    is RestaurantMenuEvent.OnRestaurantDiscountClicked ->
                        eventTracker.restaurantService.trackPromoClicked(_state.value.uiState.shoppingCart)

                    is RestaurantMenuEvent.OnPageLoaded -> viewModelScope.launch {
                        eventTracker.restaurantService.sendMenuViewEvent(args.restaurantId)
                    }

                    RestaurantMenuEvent.OnSortChanged -> viewModelScope.launch {
                        runWithLoading { cartRepository.updateItems().toCompletableState() }
                    }

                    is RestaurantMenuEvent.OnUseCodeClicked -> viewModelScope.launch {
                        emitMenuEffect(MenuEffect.NavigateToDrataNia(intent.orderValidation))
                    }

                    is RestaurantMenuEvent.SetCurrentRuleType -> setCurrentRuleType(intent.orderTypeRuleItem)
                    is RestaurantMenuEvent.OnDeliveryRulesLoaded -> {
                        // If resetRuleType returns null, no rule is changed and the menu is not
                        // reloaded.
                        ruleSelector.resetRuleType(restaurant, args)?.let { setCurrentRuleType(it) }
                    }

                    RestaurantMenuEvent.OnScreenClosed -> eventTracker.restaurantService.trackMenuClosed()
                    // Clearing orderValidation removes the error shown for the last validation.
                    RestaurantMenuEvent.OnErrorDismissed -> _state.update { state -> state.copy(orderValidation = null) }
                    is RestaurantMenuEvent.UpdateClosedResBottomSheetShowed ->
                        _state.update { state -> state.copy(isClosedResBottomSheetShowed = intent.isShowed) }

                    is RestaurantMenuEvent.ProcessUnavailableDishes -> viewModelScope.launch {
                        runWithLoading {
                            shoppingCartRepository(
                                intent.availableDishes,
                                intent.ruleType,
                                intent.restaurant,
                                intent.orderTime,
                            )
                        }
                    }

                    // Both events reload the menu with the current args, restaurant business type
                    // and isLunchMode.
                    RestaurantMenuEvent.OnRefresh, RestaurantMenuEvent.OnRetry -> updateMenu()
                    // This view model takes no action of its own on these.
                    RestaurantMenuEvent.OnFilterChanged, RestaurantMenuEvent.OnBottomSheetDismissed,
                    RestaurantMenuEvent.OnAddressClicked, RestaurantMenuEvent.OnPromoCodeClicked,
                    RestaurantMenuEvent.OnFavoriteClicked, RestaurantMenuEvent.OnHelpClicked,
                    RestaurantMenuEvent.OnSeeAllClicked, is RestaurantMenuEvent.OnTermsAccepted,
                    is RestaurantMenuEvent.OnLoginClicked -> Unit
                }
            }
        }
    }

    /**
     * The cart effect is emitted before the analytics event, so sending that event cannot delay
     * the navigation.
     */
    private suspend fun onCartClicked() {
        emitMenuEffect(MenuEffect.ShowCart)
        eventTracker.restaurantService.sendOpenShoppingCartEvent(args.restaurantId)
    }

    // Shows the loading state while the block runs and then its outcome
    private suspend fun runWithLoading(block: suspend () -> UiResult) {
        updateState(CompletableState.Pending)
        // The block runs only after Pending has been published, and its UiResult is turned into
        // the final CompletableState.
        updateState(block().toCompletable())
    }

    /**
     * When another load holds the mutex, this call waits for it to finish and then runs its own
     * full load.
     */
    private suspend fun updateMenu() {
        updateMenuMutex.withLock {
        _menuState.value = ResultState.Loading
        val validate = menuRepository.updateMenu(
            args.restaurantId,
            args.highlightedDishId,
            restaurant?.businessType ?: BusinessType.RESTAURANT,
            isLunchMode,
        )
        // On anything other than Success the method returns here, leaving isMenuReloadNeeded as it
        // was. A later restaurantUiFlow emission with no order time can therefore trigger the load
        // again.
        val menuState = validate.menuState
        isLunchMode = validate.shouldUpdateShoppingCart
        _menuState.value = menuState
        if (menuState !is ResultState.Success) {
            return
        }
        isMenuReloadNeeded = false
        // The unavailable-dishes dialog is shown only after a successful load, and its dish lists
        // come from the repository result.
        validate.invalidDishes?.let { invalidDishes ->
            emitMenuEffect(MenuEffect.ShowShoppingCartDishesUnavailableDialog(invalidDishes.validDishes, invalidDishes.invalidDishes))
        }
        // Track MenuLoaded event
        if (isFirstLoad) {
            // Cleared as soon as the first successful load is reached, so restaurant-opened
            // tracking happens once per view model.
            isFirstLoad = false
            val data = restaurant
            eventTracker.restaurantService.trackRestaurantOpened(
                data,
                args.restaurantId,
                menuState.data.items as ArrayList<CategoryMenuItem>,
                eventTracker.shoppingCartService(),
                eventTracker.dispatcher(),
                args.deepLink,
                args.groupPagePosition,
                user?.companyId,
                data?.let { eventTracker.orderService.extractTags(it) },
            )
        }
        }
    }

    /**
     * The current restaurant's delivery and pickup rules are unmarked in place before the new rule
     * is stored, and then the menu is reloaded for it. With no restaurant loaded, the rule is
     * stored under id -1.
     */
    private suspend fun setCurrentRuleType(fulfillmentTypeSelected: DeliveryRuleBase) {
        val data = restaurant
        data?.deliveryRules?.forEach {
            it.isSelected = false
            it.isOrderTypeShown = false
        }

        data?.pickupRule?.let {
            it.isSelected = false
            it.isOrderTypeShown = false
        }

        ruleSelector.orderRuleTypeRepository.update(data?.id ?: -1, fulfillmentTypeSelected)

        updateMenu()
    }

    /**
     * Only pageLoadingState changes here; uiState and the other fields are copied through as they
     * are.
     */
    private fun updateState(result: CompletableState) {
        _state.update { mutableState ->
            mutableState.copy(pageLoadingState = result)
        }
    }

    /**
     * Every effect is wrapped in RestaurantNavigation.Navigation, and emitting suspends only while
     * the 64-slot buffer is full.
     */
    internal suspend fun emitMenuEffect(effect: MenuEffect) {
        _effects.emit(RestaurantNavigation.Navigation(effect))
    }

    override fun handleEvent(event: RestaurantMenuEvent) {
        // tryEmit fails only when the buffer is full. In that case the event is emitted from a new
        // coroutine, which can place it after events that arrive later.
        if (!_events.tryEmit(event)) {
            viewModelScope.launch { _events.emit(event) }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onCleared() {
        // This runs in GlobalScope, so it is not cancelled when clearing the view model cancels
        // viewModelScope.
        GlobalScope.launch { sessionManager.run() }
        super.onCleared()
    }
}
