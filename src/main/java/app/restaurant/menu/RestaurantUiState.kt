/*
 * Immutable screen state. Restaurant and menu both start as Loading, the cart starts as a new
 * RestaurantShoppingCart, there are no order options or selected order type, and both flags are
 * false.
 */
package app.restaurant.menu

import app.flowstate.ResultState
import app.shoppingcart.RestaurantShoppingCart
import delivery.rules.DeliveryRuleBase

data class RestaurantUiState(
    val restaurantState: ResultState<RestaurantState> = ResultState.Loading,
    val menuState: ResultState<MenuState> = ResultState.Loading,
    val shoppingCart: RestaurantShoppingCart = RestaurantShoppingCart(),
    val orderOptions: OrderOptions? = null,
    val selectedOrderType: DeliveryRuleBase? = null,
    val showDeliveryFeeIcon: Boolean = false,
    val isCompanyUser: Boolean = false,
)
