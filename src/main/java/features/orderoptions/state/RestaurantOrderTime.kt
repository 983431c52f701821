/*
 * Pairs an optional restaurant with an optional order time; both default to null.
 */
package features.orderoptions.state

import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

data class RestaurantOrderTime(
    val restaurant: RestaurantData? = null,
    val orderTime: OrderTime? = null,
)
