/*
 * Drives a grocery menu screen by merging ordering state, menu categories, the cart and a
 * submitting flag into one UI state. It also keeps a local map of dishes by id that feeds the
 * quantity counter. The cart collector in init and each editDish call write into that map, then
 * recompute the total through scrollToCategory. User actions report analytics, send one-off
 * navigation events through a buffered channel, or submit the order. restaurantData is set only
 * inside the combined UI flow, so it stays null until that flow emits with an in-progress ordering
 * state.
 */
package app.groceries.menu

import androidx.lifecycle.viewModelScope
import app.analytics.restaurant.RestaurantAnalyticsSink
import app.cart.CartSource
import app.cart.source.RestaurantOrderTimeSource
import app.cart.summary.MenuStateBuilderContract
import app.dish.usecases.GetEditableDishOperation
import app.menu.usecases.RulesFlowFactory
import app.menu.usecases.ScopeProvider
import app.orderhistory.OrderHistoryFlowSource
import app.provider.BooleanSupplier
import app.provider.Supplier
import app.restaurant.menu.DishQuantityUiState
import app.restaurant.menu.GroceryItemsMenuUiState
import app.restaurant.menu.OrderingState
import app.restaurant.status.isValid
import app.restaurantdata.isMenuReadOnly
import app.savedstate.toDishToSubmit
import dish.restriction.DishAgeRestrictions
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import features.dish.analytics.DishAnalyticsEvents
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
import orderoptions.usecases.OrderTimeProvider

class GroceriesMenuItemViewModel(
    orderingStateProvider: ScopeProvider,
    dishListProvider: Supplier,
    shoppingCartProvider: RestaurantOrderTimeSource,
    menuStateBuilder: MenuStateBuilderContract,
    internal val restaurantRepository: OrderHistoryFlowSource,
    private val orderTimeProvider: OrderTimeProvider,
    internal val dishCatalog: CartSource,
    private val cartSource: RestaurantOrderTimeSource,
    internal val menuRepository: GetEditableDishOperation,
    internal val dishMapper: RulesFlowFactory,
    private val cartApi: RestaurantAnalyticsSink,
    private val dishTracker: DishAnalyticsEvents,
    internal val permissionSupplier: BooleanSupplier,
) : RestaurantMenuActions() {
    /**
     * Written on every emission of uiStateFlow. It is null before the first emission or when
     * ordering is not in progress; analytics calls then fall back to 0 or -1, and onInfoClicked
     * sends nothing.
     */
    internal var restaurantData: RestaurantData? = null
    /**
     * Raised only inside submitOrder and passed to the builder as isSubmitting.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * Recomputes whenever any of the four sources emits. WhileSubscribed runs the combine only
     * while the UI collects it, starting from an empty GroceryItemsMenuUiState.
     */
    private val uiStateFlow =
        combine(
            orderingStateProvider(),
            dishListProvider(),
            shoppingCartProvider(),
            loadingState,
        ) { options, dishes, cart, loading ->
            restaurantData = (options as? OrderingState.OrderingInProgress)?.restaurant
            // The unchecked cast does not check the element type, so a list of another type fails
            // only when its elements are used.
            @Suppress("UNCHECKED_CAST")
            menuStateBuilder.buildMenuState(
                currentRestaurant = options,
                menu = dishes as List<RestaurantMenuCategory>,
                shoppingCart = cart,
                isSubmitting = loading,
                time = orderTimeProvider().orderTime,
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), GroceryItemsMenuUiState())

    /**
     * BUFFERED lets send return without a waiting collector until the buffer fills. receiveAsFlow
     * hands each event to a single collector.
     */
    internal val eventChannel = Channel<MenuNavigation>(Channel.BUFFERED)
    private val eventFlow = eventChannel.receiveAsFlow()
    private val counterState =
        MutableStateFlow(
            DishQuantityUiState(0, false),
        )
    private val counterStateFlow: MutableStateFlow<DishQuantityUiState>
        get() = counterState
    /**
     * Keyed by dishId, so a dish with an existing id replaces that entry in its original position.
     * init and editDish mutate the map in place, which emits no new StateFlow value; only
     * setDishList swaps the map.
     */
    private val dishesState: MutableStateFlow<LinkedHashMap<Int, Dish>> = MutableStateFlow(LinkedHashMap())
    private val cartFlow: Flow<ShoppingCart> = cartSource()

    override val shoppingCart: Flow<ShoppingCart>
        get() = cartFlow

    override val messages: MutableStateFlow<DishQuantityUiState>
        get() = counterStateFlow

    override val navigationEvents: Flow<MenuNavigation>
        get() = eventFlow

    override val uiState: StateFlow<GroceryItemsMenuUiState>
        get() = uiStateFlow

    init {
        viewModelScope.launch {
        }
        viewModelScope.launch {
            // Calls cartSource() again rather than reusing cartFlow.
            cartSource().collect { cart: ShoppingCart ->
                // Merge the cart's dishes into the local dish map
                cart.dishes
                    .forEach { dishListItem: Dish ->
                        dishesState.value[dishListItem.dishId] = dishListItem
                    }
                // Sums every entry in the map, not just the latest cart; for example, quantities 2
                // and 3 give 5.
                val totalQuantity = dishesState.value.values.sumOf { it.quantity }
                scrollToCategory(totalQuantity)
            }
        }
    }

    override fun onCategoryClicked(category: CategoryMenuItem) {
        viewModelScope.launch {
            // An unknown restaurant is reported with id 0.
            cartApi.trackMenuItemViewed(restaurantData?.id ?: 0, category)
        }
    }

    override fun openDish(dish: Dish) {
        // Opening a dish is skipped when the menu is read-only.
        if (!restaurantData.isMenuReadOnly()) {
            viewModelScope.launch {
                OnDishClickedCoroutine(dish, this@GroceriesMenuItemViewModel)
            }
        }
    }

    override fun onInfoClicked() {
        viewModelScope.launch {
            // return@launch ends the coroutine without sending when no restaurant is known.
            eventChannel.send(MenuNavigation.NavigateToRestaurantInfo(restaurantData ?: return@launch))
        }
    }

    override fun refreshMenu() {
        viewModelScope.launch { }
    }

    override fun onSubmitClicked() {
        viewModelScope.launch {
            // An age-restricted item in the cart asks the age question first; its confirmation
            // (onAgePermittedClicked) submits.
            if (dishesState.value.values.any { it.quantity > 0 && DishAgeRestrictions.hasAgeRestrictedSelection(it) }) {
                eventChannel.send(MenuNavigation.NavigationTarget.NavigateToExternalLink)
            } else {
                submitOrder()
            }
        }
    }

    override fun onUseCodeClicked(errorType: ErrorType) {
        viewModelScope.launch {
            eventChannel.send(MenuNavigation.NavigateToDrataNia(errorType))
        }
    }

    override fun onAgePermittedClicked() {
        viewModelScope.launch {
            submitOrder()
        }
    }

    override fun removeDish(dish: Dish) {
        val dishToSubmit = dish.toDishToSubmit()
        val id = restaurantData?.id ?: -1
        dishTracker.removeFromCart(dishToSubmit, id)
    }

    override fun addDish(dish: Dish) {
        // Fires onCartUpdated only when the map holds exactly one dish and it is this dish at
        // quantity 1.
        if (dishesState.value.isNotEmpty() && dishesState.value.size == 1) {
            val existDishItem = dishesState.value[dish.dishId]
            if (existDishItem != null && existDishItem.quantity == 1) {
                dishTracker.onCartUpdated(
                    restaurantId = restaurantData?.id ?: -1,
                    restaurantName = restaurantData?.name ?: "",
                )
            }
        }
        viewModelScope.launch {
            val dishToSubmit = dish.toDishToSubmit()
            val id = restaurantData?.id ?: -1
            dishTracker.sendAddToCartEvent(dishToSubmit, id)
        }
    }

    override fun editDish(dish: Dish) {
        // Turns the submit loader on while the new list is pushed and keeps the count.
        // onDishListUpdated turns the loader off again.
        counterState.update {
            it.copy(totalShoppingCartQuantity = it.totalShoppingCartQuantity, showButtonLoader = true)
        }
        // Zero-quantity dishes stay in the map but are filtered out of the list sent on.
        dishesState.value[dish.dishId] = dish
        val dishes = dishesState.value.values.filter { it.quantity > 0 }
        viewModelScope.launch {
            // Passes a separate ArrayList, so later writes to the map do not reach the list handed
            // over.
            SetDishListCoroutine(this@GroceriesMenuItemViewModel, ArrayList(dishes))
        }
        // Zero-quantity entries add nothing to the total.
        val totalQuantity = dishesState.value.values.sumOf { it.quantity }
        scrollToCategory(totalQuantity)
    }

    override fun setDishList(dishList: List<Dish>) {
        val dishListMap = LinkedHashMap<Int, Dish>()
        dishList.forEach { dishListMap[it.dishId] = it }
        // Replaces the whole map, so dishes missing from dishList are dropped.
        dishesState.update { dishListMap }
    }

    /** The cart took the new dish list: the submit button's loader goes off. */
    internal fun onDishListUpdated() {
        counterState.update { it.copy(showButtonLoader = false) }
    }

    override fun scrollToCategory(totalQuantity: Int) {
        // Keeps the current loader flag and only replaces the count.
        counterState.update { DishQuantityUiState(totalQuantity, it.showButtonLoader) }
    }

    private suspend fun submitOrder() {
        // isSubmitting is true only while send runs, which can suspend when the channel buffer is
        // full.
        loadingState.value = true
        eventChannel.send(MenuNavigation.NavigateToLogin)
        loadingState.value = false
        // The open-cart event may receive a null id if no restaurant is known.
        cartApi.sendOpenShoppingCartEvent(restaurantData?.id)
    }
}
