package app.menu.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/**
 * Applies a route for a restaurant and loads the restaurant for it; a success may carry no
 * restaurant.
 */
interface RouteSelector {
    suspend fun selectRoute(
        restaurantId: Int,
        route: SelectedRoute,
    ): Result2<RestaurantData?>
}
