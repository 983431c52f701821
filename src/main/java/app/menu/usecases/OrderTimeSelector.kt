package app.menu.usecases

import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.orderoptions.models.OrderTime

/**
 * Applies an order time for a restaurant; the resulting state may be null.
 */
interface OrderTimeSelector {
    suspend fun selectOrderTime(
        restaurantId: Int,
        orderTime: OrderTime,
    ): OrderingState?
}
