package app.menu.usecases

import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

/**
 * Applies a route, which may be null, for a restaurant; the resulting state may also be null.
 */
interface RouteSelector {
    suspend fun selectRoute(
        restaurantId: Int,
        route: SelectedRoute?,
    ): OrderingState?
}
