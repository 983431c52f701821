/*
 * Ordering lifecycle: not started, completed and failed are singletons, and only in-progress
 * carries restaurant data.
 */
package app.restaurant.menu

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

sealed class OrderingState {

    data class OrderingInProgress(val restaurant: RestaurantData) : OrderingState()

    object OrderingCompleted : OrderingState()

    object OrderingFailed : OrderingState()

    object OrderingNotStarted : OrderingState()
}
