/*
 * Declares the order time repository contract: current and previous restaurant time choices, a
 * flow carrying the current one, and a suspend call that sets a choice and returns a UiResult.
 */
package orderoptions.repository

import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import app.flowstate.UiResult
import kotlinx.coroutines.flow.MutableStateFlow
import features.orderoptions.state.RestaurantOrderTime

interface OrderTimeRepositoryApi {
    val stateFlow: MutableStateFlow<RestaurantOrderTime>
    val previousState: RestaurantOrderTime
    val currentState: RestaurantOrderTime

    suspend fun setRestaurantOrderTime(restaurantData: RestaurantData?, orderTime: OrderTime?): UiResult
}
