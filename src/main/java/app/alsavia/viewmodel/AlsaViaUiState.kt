/*
 * Immutable snapshot of the screen: restaurant, cart, menu, cart count, submit progress and tag
 * flag. Every field has a default, so AlsaViaUiState() is a valid empty starting state and changes
 * are made with copy.
 */
package app.alsavia.viewmodel

import app.shoppingcart.RestaurantShoppingCart
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

data class AlsaViaUiState(
    val restaurantData: RestaurantData? = null,
    val shoppingCart: ShoppingCart? = null,
    val menu: List<CategoryMenuItem> = emptyList(),
    val isClearButtonVisible: Boolean = false,
    val totalShoppingCartItems: Int = 0,
    val submitState: PriceRangeState = PriceRangeState.Initial,
    val restaurantShoppingCart: RestaurantShoppingCart = RestaurantShoppingCart(),
    val showPopularDishesTag: Boolean = false
)
