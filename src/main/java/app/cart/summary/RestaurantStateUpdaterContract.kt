/*
 * Contract that produces a new restaurant UI state from the current one plus ordering context.
 * That context is an order number, the ordering state, the future order time, the selected route
 * and the cart. It also covers takeout and sitting flags, an optional hub name, optional delivery
 * rules and whether all meals are future-only.
 */
package app.cart.summary

import app.restaurant.menu.OrderingState
import app.restaurant.menu.RestaurantUiState
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.RestaurantOrderTime

interface RestaurantStateUpdaterContract {
    fun updateState(
        state: RestaurantUiState,
        nthOrderNumber: Int,
        currentRestaurant: OrderingState,
        futureOrderTime: RestaurantOrderTime,
        selectedRoute: SelectedRoute,
        shoppingCart: ShoppingCart,
        isTakeoutOrdering: Boolean,
        isSitting: Boolean,
        hubNameByRestaurantBranchIds: String?,
        foodHubRestaurantsDeliveryRules: DeliveryRuleBase?,
        areAllMealsFutureOnly: Boolean
    ): RestaurantUiState
}
