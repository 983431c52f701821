package app.cart

import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

/**
 * Supplies the current shopping cart on each call (its dishes, billing lines and coupon).
 */
fun interface CartSource {
    operator fun invoke(): ShoppingCart
}
