/*
 * Declares the analytics calls for cart removal, item views, cart updates and add-to-cart, each
 * keyed by a restaurant id.
 */
package features.dish.analytics

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishToSubmit

interface DishAnalyticsEvents {
    fun removeFromCart(submit: DishToSubmit, restaurantId: Int)
    fun viewItem(dish: Dish, restaurantId: Int)
    fun onCartUpdated(restaurantId: Int, restaurantName: String)
    suspend fun sendAddToCartEvent(dishToSubmit: DishToSubmit, restaurantId: Int)
}
