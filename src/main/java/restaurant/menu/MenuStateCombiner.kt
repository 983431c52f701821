package restaurant.menu

import app.cart.summary.RestaurantStateUpdaterContract
import app.menu.usecases.JobFactory
import app.menu.usecases.ScopeProvider
import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import delivery.rules.DeliveryRuleBase
import app.orderhistory.OrderHistoryFlowSource
import features.orderoptions.state.RestaurantOrderTime
import orderoptions.usecases.OrderTimeFlow
import route.usecases.OrderFlowSupplier
import app.cart.source.RestaurantOrderTimeSource
import kotlinx.coroutines.flow.Flow

/**
 * Hands out its collaborators' flows, the mapper that turns them into the menu's UI state, and
 * the snapshot type that holds one set of their values.
 */
internal class MenuStateCombiner(
    private val menuRepository: ScopeProvider,
    private val restaurantRepository: RestaurantOrderTimeSource,
    private val shoppingCartRepository: OrderFlowSupplier,
    private val userRepository: OrderTimeFlow,
    private val orderRuleRepository: JobFactory,
    private val routeRepository: OrderHistoryFlowSource,
    val menuStateMapper: RestaurantStateUpdaterContract,
) {
    /** The restaurant being ordered from, as its ordering state. */
    fun observeRestaurant(): Flow<OrderingState> = menuRepository()

    fun observeShoppingCart(): Flow<ShoppingCart> = restaurantRepository()

    fun observeSelectedRoute(): Flow<SelectedRoute> = shoppingCartRepository()

    /** The order time chosen for the restaurant. */
    fun observeLocation(): Flow<RestaurantOrderTime> = userRepository()

    fun observeRuleType(): Flow<DeliveryRuleBase?> = orderRuleRepository()

    fun observeUser(): Flow<User?> = routeRepository()

    /**
     * One snapshot of the latest combined values. Only selectedOrderRuleType and user may be null.
     */
    data class CombinedMenuData(
        val currentRestaurant: OrderingState,
        val restaurantOrderTime: RestaurantOrderTime,
        val route: SelectedRoute,
        val shoppingCart: ShoppingCart,
        val selectedOrderRuleType: DeliveryRuleBase?,
        val user: User?,
    )
}
