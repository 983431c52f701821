/*
 * Holds the immutable screen state: restaurant data, an optional cart, the category menu, a cart
 * item count and the submit state. Every field has a default, so a no-argument instance starts
 * empty and idle.
 */
package app.restaurant.menu

import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

data class GroceryItemsMenuUiState(
    val restaurantData: RestaurantData? = null,
    val shoppingCart: ShoppingCart? = null,
    val menu: List<CategoryMenuItem> = emptyList(),
    val totalShoppingCartItems: Int = 0,
    val submitState: SubmitState = SubmitState.SubmitStateIdle
)
