package orderoptions.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/**
 * Use case contract for resolving or resetting the stored order time for a restaurant.
 *
 * The implementation either reuses the currently active order-time selection
 * for the same restaurant/route or resets it to a default state for a new context.
 */
interface GetOrResetOrderTime {

    /**
     * Resolves the current order time for [restaurantData].
     *
     * @param restaurantData Restaurant whose route and ordering mode should be validated.
     * @param useOpenOrders When `true`, the order time is reset even if the
     * restaurant and route are unchanged.
     *
     * @return A [Result2] containing the selected [OrderTime], or `null` when
     * nothing can be scheduled.
     */
    suspend operator fun invoke(restaurantData: RestaurantData?, useOpenOrders: Boolean): Result2<OrderTime?>
}
