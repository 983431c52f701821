/*
 * Pairs a shopping cart with its current restaurant's ordering state.
 */
package checkout

import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

data class CheckoutShoppingCart(
    val shoppingCart: ShoppingCart,
    val currentRestaurant: OrderingState
)
