/*
 * Contract for building a restaurant shopping-cart summary from a cart and restaurant data that
 * may be null.
 */
package app.cart.summary

import app.shoppingcart.RestaurantShoppingCart
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

interface RestaurantSummaryBuilderContract {
    fun buildSummary(
        data: RestaurantData?,
        shoppingCart: ShoppingCart
    ): RestaurantShoppingCart
}
