/*
 * Pairs the selected route with an order time that may be null.
 */
package app.restaurant.menu

import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

data class OrderOptions(
    val selectedRoute: SelectedRoute,
    val orderTime: OrderTime?
)
