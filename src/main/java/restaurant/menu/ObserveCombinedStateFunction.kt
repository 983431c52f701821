/*
 * Packs six already collected values into one CombinedMenuData snapshot, field for field, with no
 * checks or changes. Its parameter types match the element types of MenuStateCombiner's six
 * observe flows one to one, in a different order.
 */
package restaurant.menu

import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.RestaurantOrderTime

internal class ObserveCombinedStateFunction {
    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(
        currentRestaurant: OrderingState,
        restaurantOrderTime: RestaurantOrderTime,
        route: SelectedRoute,
        shoppingCart: ShoppingCart,
        selectedOrderRuleType: DeliveryRuleBase?,
        user: User?,
    ): MenuStateCombiner.CombinedMenuData {
        // A null rule type or user is passed through as null, not defaulted.
        return MenuStateCombiner.CombinedMenuData(
            currentRestaurant = currentRestaurant,
            restaurantOrderTime = restaurantOrderTime,
            route = route,
            shoppingCart = shoppingCart,
            selectedOrderRuleType = selectedOrderRuleType,
            user = user,
        )
    }
}
