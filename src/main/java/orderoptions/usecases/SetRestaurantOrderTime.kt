package orderoptions.usecases

import app.flowstate.UiResult
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/**
 * Use case contract for updating the persisted restaurant order-time state.
 *
 * Implementations store the active `orderTime` selection for the current restaurant so
 * ordering flows can continue from the same session state.
 */
interface SetRestaurantOrderTime {

    /**
     * Persists [orderTime] for [restaurantData].
     *
     * @param restaurantData Restaurant that owns the order-time selection.
     * @param orderTime Selected order time, or `null` to clear any active scheduling.
     *
     * @return A [UiResult] indicating whether the state update completed.
     */
    suspend fun setOrderTime(restaurantData: RestaurantData?, orderTime: OrderTime?): UiResult
}
