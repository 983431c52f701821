/*
 * Declares a suspending lookup of a restaurant's menu categories for an optional order time,
 * wrapped in Result2.
 */
package app.menu.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory

interface OrderTimeSelector {
    suspend fun selectOrderTime(
        restaurantId: Int,
        orderTime: OrderTime?,
    ): Result2<List<RestaurantMenuCategory>>
}
