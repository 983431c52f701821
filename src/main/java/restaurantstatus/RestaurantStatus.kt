package restaurantstatus

import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.toAvailability

/** Whether a restaurant takes a regular order now, and if not, why. */
sealed class RestaurantStatus {
    sealed class Open : RestaurantStatus() {
        object Regular : Open()
    }

    sealed class Unavailable : RestaurantStatus() {
        /** Closed now, but an order can be scheduled for later. */
        object FutureOrder : Unavailable()
        object Busy : Unavailable()
        object Closed : Unavailable()
    }
}

/** The status a restaurant's availability (Restaurant.toAvailability) stands for. */
fun restaurantStatus(availability: OrderTypeState): RestaurantStatus = when (availability) {
    is OrderTypeState.OpenOrders -> RestaurantStatus.Open.Regular
    is OrderTypeState.FutureOrdersState.FutureOrdersOnly -> RestaurantStatus.Unavailable.FutureOrder
    // "RestaurantIsBusy" maps to FutureOrdersAvailable in toAvailability.
    OrderTypeState.FutureOrdersState.FutureOrdersAvailability.FutureOrdersAvailable -> RestaurantStatus.Unavailable.Busy
    else -> RestaurantStatus.Unavailable.Closed
}

/** The status of [restaurant], from its availability now. */
fun restaurantStatus(restaurant: com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData): RestaurantStatus =
    restaurantStatus(restaurant.toAvailability())
