package app.cart.source

import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import kotlinx.coroutines.flow.Flow

/**
 * Supplies the shopping cart as a flow, so collectors follow every change of the current order's
 * cart (the restaurant menus and order screens combine it with their other sources).
 */
fun interface RestaurantOrderTimeSource {
    operator fun invoke(): Flow<ShoppingCart>
}
