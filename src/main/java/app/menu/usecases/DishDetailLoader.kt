/*
 * Declares a suspending load, keyed by dish id, giving a Result2 of restaurant order history
 * responses.
 */
package app.menu.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.orderhistory.models.restaurant.RestaurantOrderHistoryOrderResponse

interface DishDetailLoader {
    suspend fun loadDishDetail(
        dishId: Int,
    ): Result2<List<RestaurantOrderHistoryOrderResponse>>
}
