/*
 * Builds the screen state for a restaurant menu and turns user actions into analytics calls and
 * one-shot effects. Five flows (ordering state, menu categories, search text, cart and loading
 * flag) are combined and passed to menuStateFactory to form the UI state. A map of dishes keyed by
 * id holds local quantities, and the cart badge count is their sum. Navigation and menu-updated
 * effects go out through a buffered channel. The combine lambda also stores the current
 * restaurant, which the click and analytics handlers read later; ids fall back to -1 until it is
 * set.
 */
package app.alsavia.viewmodel

import androidx.lifecycle.viewModelScope
import app.savedstate.toDishToSubmit
import app.restaurant.menu.OrderingState
import app.menu.state.MenuStateFactory
import app.menu.usecases.RulesFlowFactory
import app.menu.usecases.ScopeProvider
import app.menu.usecases.ValueMatcher
import app.dish.usecases.GetEditableDishOperation
import app.provider.BooleanSupplier
import app.provider.Supplier
import app.flowstate.Result2
import app.flowstate.isSuccess
import app.analytics.restaurant.RestaurantAnalyticsSink
import features.dish.analytics.DishAnalyticsEvents
import feature.flags.FeatureType
import app.orderhistory.OrderHistoryFlowSource
import app.cart.CartLimitSource
import app.cart.CartSource
import app.cart.source.RestaurantOrderTimeSource
import orderoptions.usecases.OrderTimeProvider
import app.restaurantdata.isMenuReadOnly
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory

class AlsaViaViewModel(
    private val orderingStateProvider: ScopeProvider,
    private val dishesStateProvider: Supplier,
    private val shoppingCartProvider: RestaurantOrderTimeSource,
    private val menuStateFactory: MenuStateFactory,
    private val searchRepository: OrderHistoryFlowSource,
    private val orderTimeProvider: OrderTimeProvider,
    private val menuProvider: RulesFlowFactory,
    private val menuSupplier: CartSource,
    private val dishUpdater: GetEditableDishOperation,
    private val searchHistory: RestaurantAnalyticsSink,
    private val cartLimitProvider: CartLimitSource,
    private val dishAnalyticsEvents: DishAnalyticsEvents,
    private val featureToggles: ValueMatcher,
    private val agePermissionProvider: BooleanSupplier
) : AlsaViaViewModelBase() {

    /**
     * Written only inside the combine lambda, so it stays null until uiState has a subscriber and
     * a first emission. It becomes null again whenever the ordering state is not
     * OrderingInProgress.
     */
    private var restaurantData: RestaurantData? = null
    private val searchTextState = MutableStateFlow("")
    private val loadingState = MutableStateFlow<Boolean>(false)
    /**
     * With a buffered channel, send does not suspend until the buffer is full. With receiveAsFlow,
     * each effect reaches only one collector.
     */
    private val eventChannel = Channel<AlsaViaEffect>(Channel.BUFFERED)
    private val eventFlow = (eventChannel.receiveAsFlow())
    /**
     * Keyed by dishId, so a later write for the same id replaces the earlier dish while insertion
     * order is kept. Handlers write into the held map in place instead of assigning a new one.
     */
    private val dishesByIdState = MutableStateFlow<LinkedHashMap<Int, Dish>>(linkedMapOf())
    /**
     * Starts at zero and hidden. Only onDishDetails sets isVisible to true; the other updates keep
     * whatever visibility was there.
     */
    private val dishCountState = MutableStateFlow<CartItemCountState>(CartItemCountState(count = 0, isVisible = false))
    override val cartItemCountFlow = dishCountState
    /**
     * Evaluated on every read, so it follows the supplier's current answer.
     */
    override val isClearButtonVisible: Boolean
        get() = agePermissionProvider()


    /**
     * Emits again whenever any of the five sources emits. Because of WhileSubscribed, the upstream
     * runs only while uiState is collected, and collectors see AlsaViaUiState() until the first
     * combined value arrives.
     */
    private val uiStateFlow = (
        combine(
            orderingStateProvider(),
            dishesStateProvider(),
            searchTextState,
            shoppingCartProvider(),
            loadingState
        ) { orderingState, dishes, queryText, shoppingCart, isLoading ->

            restaurantData = (orderingState as? OrderingState.OrderingInProgress)?.restaurant
            // The flag and orderTime are read again on every combined emission, not once at
            // construction.
            val useNewPopularDishesLabel = featureToggles.matches(
                request = FeatureType.BooleanFeatureType,
                data = "popular_dishes_tag",
            )
            menuStateFactory.buildMenuState(
                restaurantState = orderingState,
                menuCategories = dishes as List<RestaurantMenuCategory>,
                debouncedSearchText = queryText,
                shoppingCart = shoppingCart,
                isLoading = isLoading,
                orderTime = (orderTimeProvider()).orderTime,
                popularHidden = useNewPopularDishesLabel,
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AlsaViaUiState())
        )

    override val effects: Flow<AlsaViaEffect> get() = eventFlow

    override val uiState: StateFlow<AlsaViaUiState> get() = uiStateFlow


    /**
     * The history flow is collected in its own coroutine and its values are dropped. Cart dishes
     * are then copied into the map by id, and the badge is recomputed from the whole map. For
     * example, stored quantities 2 and 3 give count 5.
     */
    override fun refreshMenu() {
        viewModelScope.launch {
            searchRepository().collect { }
        }
        (menuSupplier().dishes).forEach {
            dishesByIdState.value[it.dishId] = it
        }

        var sum = 0
        dishesByIdState.value.values.forEach {
            sum += it.quantity
        }
        dishCountState.update { CartItemCountState(count = sum, isVisible = it.isVisible) }
    }

    override fun onBackClick() {
        viewModelScope.launch {
            sendAgePermitted()
        }
    }

    override fun onDishClick(dish: Dish) {
        val currentRestaurantData: RestaurantData? = restaurantData
        if (!currentRestaurantData.isMenuReadOnly()) {
            viewModelScope.launch {
                val dishClickedEffect: AlsaViaEffect
                // Dishes not yet in the cart, or dishes with choices, open as ADD with quantity
                // forced to 1. Any other dish opens as EDIT. For example, quantity 0 leads to ADD
                // with 1, while quantity 2 without choices leads to EDIT.
                if (dish.quantity == 0 || dish.choices.isNotEmpty()) {
                    val dishToSubmit = dish.copy(quantity = 1)
                    val restaurantId = restaurantData?.id ?: -1
                    val restaurantName = restaurantData?.name ?: ""
                    val dishAction = DishAction.ADD
                    // Unlike the EDIT branch below, no default is given here, so businessType can
                    // be null.
                    val businessType = restaurantData?.businessType
                    val cartLimit = cartLimitProvider()
                    dishClickedEffect = AlsaViaEffect.NavigateToDishEffect(
                        dish = dishToSubmit,
                        restaurantId = restaurantId,
                        restaurantName = restaurantName,
                        dishAction = dishAction,
                        businessType = businessType,
                        couponPercentagesAmount = cartLimit
                    )
                } else {
                    val currentOrder = menuSupplier()
                    // If the cart has no entry with this dishId, the coroutine ends and no effect
                    // is sent.
                    val dishInCart = currentOrder.dishes.find { it.dishId == dish.dishId } ?: return@launch
                    // The cart entry's orderIndex identifies which line to load for editing.
                    val dishResult = dishUpdater.getEditableDish(dishInCart.orderIndex, restaurantData?.id ?: -1)
                    if (dishResult.isSuccess()) {
                        val editableDish = (dishResult as Result2.Success<Dish>).data
                        val restaurantId = restaurantData?.id ?: -1
                        val restaurantName = restaurantData?.name ?: ""
                        val dishAction = DishAction.EDIT
                        val businessType = restaurantData?.businessType ?: BusinessType.RESTAURANT
                        val cartLimit = cartLimitProvider()
                        dishClickedEffect = AlsaViaEffect.NavigateToDishEffect(
                            dish = editableDish,
                            restaurantId = restaurantId,
                            restaurantName = restaurantName,
                            dishAction = dishAction,
                            businessType = businessType,
                            couponPercentagesAmount = cartLimit
                        )
                    } else {
                        // If loading the editable dish fails, nothing is sent.
                        return@launch
                    }
                }
                // Both branches reach this point only with dishClickedEffect assigned.
                eventChannel.send(dishClickedEffect)
            }
        }
    }

    /**
     * The previous query is read before the state is overwritten. Clearing a non-empty query
     * reports the old one, for example "pizza" to "". Growing text longer than two characters is
     * tracked, for example "pi" to "piz", but shrinking text such as "pizz" from "pizza" is not.
     */
    override fun onSearchQueryChanged(text: String) {
        viewModelScope.launch {
            val prevQuery = searchTextState.value
            if (prevQuery.isNotEmpty() && text.isEmpty()) {
                searchHistory.trackSearchQuerySent(prevQuery)
            }
            if (text.isNotEmpty() && text.length > 2 && text.length > prevQuery.length) {
                searchHistory.trackAddressChanged(text)
            }
            searchTextState.value = text
        }
    }

    override fun onClearSearch() {
        viewModelScope.launch {
            sendAgePermitted()
        }
    }

    override fun showError(errorType: ErrorType) {
        viewModelScope.launch {
            eventChannel.send(AlsaViaEffect.NavigateToDrataNiaEffect(errorType))
        }
    }

    override fun onAddDish(dish: Dish) {
        val dishesToSubmit = dishesByIdState.value
        // onCartUpdated fires only when the map holds exactly one entry and the stored copy for
        // this dishId has quantity 1. The local val shadows the parameter, so the stored dish is
        // checked, not the argument.
        if (dishesToSubmit.isNotEmpty() && dishesToSubmit.size == 1) {
            val dish = dishesToSubmit[dish.dishId]
            if (dish?.quantity == 1) {
                dishAnalyticsEvents.onCartUpdated(
                    restaurantId = restaurantData?.id ?: -1,
                    restaurantName = restaurantData?.name ?: ""
                )
            }
        }
        viewModelScope.launch {
            // The add-to-cart event uses the argument, not the stored dish, and is sent from a
            // coroutine.
            val dishToSubmit = dish.toDishToSubmit()
            val restaurantId: Int = restaurantData?.id ?: -1
            dishAnalyticsEvents.sendAddToCartEvent(
                dishToSubmit = dishToSubmit,
                restaurantId,
            )
        }
    }

    /**
     * Unlike onAddDish, this sends its analytics event synchronously on the caller's thread.
     */
    override fun onRemoveDish(dish: Dish) {
        val dishToSubmit = dish.toDishToSubmit()
        val restaurantId: Int = restaurantData?.id ?: -1
        dishAnalyticsEvents.removeFromCart(
            submit = dishToSubmit,
            restaurantId = restaurantId,
        )
    }

    /**
     * The badge is shown first, then the dish is stored by id. Only dishes with a positive
     * quantity go to menuProvider.create, but every stored dish counts in the sum. For example,
     * {1: q2, 2: q0} sends one dish and gives count 2.
     */
    override fun onDishDetails(dish: Dish) {
        dishCountState.update { CartItemCountState(count = it.count, isVisible = true) }
        dishesByIdState.value[dish.dishId] = dish
        val filteredDishesToSubmit = dishesByIdState.value.values.toList().filter { it.quantity > 0 }

        viewModelScope.launch {
            menuProvider.create(filteredDishesToSubmit)
        }

        var sum = 0
        dishesByIdState.value.values.forEach {
            sum += it.quantity
        }
        dishCountState.update { CartItemCountState(count = sum, isVisible = it.isVisible) }
    }

    // Shows the loading state while the menu-updated effect is delivered.
    private suspend fun sendAgePermitted() {
        // The loading flag feeds the combine, so setting it to true triggers a new UI state.
        loadingState.value = true
        eventChannel.send(AlsaViaEffect.ShowMenuUpdatedEffect)
        // The flag is reset as soon as send returns. With a buffered channel that happens once the
        // effect is queued, so the loading state may last only briefly.
        loadingState.value = false
    }

}
