/*
 * Puts a restaurant into the order under the route implied by the chosen rule. It stores the rule
 * type and selection in cartRepository, aligns the session route, and asks the repository to add
 * the restaurant to the shopping cart. On success it saves the cart and requests a refresh.
 */
package app.menu.usecases

import app.flowstate.Result2
import app.flowstate.isSuccess
import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.restaurants.models.PickupRule
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import delivery.rules.DeliveryRuleBase
import kotlinx.coroutines.withContext

/**
 * Implementation of set restaurant to order use case.
 * @param restaurant is item to set.
 * @param context - instance of [OrderMenuUseCase].
 * @param restaurantId - unique restaurant identifier.
 */
suspend fun setRestaurantInOrderUseCase(
    restaurant: DeliveryRuleBase?,
    context: OrderMenuUseCase,
    restaurantId: Int
) : Result2<ShoppingCart> {
    val cartRepository = context.cartRepository
    // A pickup rule forces type Asap; a null or unrecognised rule means delivery and leaves the
    // stored type unchanged.
    val route = when(restaurant) {
        is PickupRule -> {
            cartRepository.setDeliveryRuleType(DeliveryRuleType.Asap)
            SelectedRoute.PICKUP
        }
        is DeliveryRulesItem -> {
            cartRepository.setDeliveryRuleType(restaurant.type)
            SelectedRoute.DELIVERY
        }
        else -> SelectedRoute.DELIVERY
    }

    val orderingState = context.orderSettings()

    // The session route changes only while ordering is in progress and the current restaurant's
    // route differs.
    if (orderingState is OrderingState.OrderingInProgress && orderingState.restaurant.selectedRoute != route) {
        context.userSession.changeRoute(route)
    }

    restaurant?.isSelected = true
    cartRepository.setSelectedDeliveryRule(restaurant)

    val result = withContext(context.threads.default) {
        val shoppingGuid = context.priceFormatter.getShoppingCartGuid()
        // Read back here, so it is the type just set above or, for a null or other rule, whatever
        // was stored earlier.
        val deliveryRuleType = cartRepository.getDeliveryRuleType()
        cartRepository.setRestaurantInOrder(restaurantId, shoppingGuid, route, deliveryRuleType)
    }

    // A failure is rewrapped with its cause; on success the cart is saved before the refresh
    // request.
    return if (result.isSuccess()) {
        val cart = (result as Result2.Success<ShoppingCart>).data
        context.priceFormatter.saveCart(cart)
        context.analytics.requestRefresh()
        Result2.Success(cart)
    } else {
        Result2.Failed((result as Result2.Failed).cause)
    }
}
