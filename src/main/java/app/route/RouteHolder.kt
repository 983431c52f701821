/*
 * Holds a current and a pending SelectedRoute, each paired with a mutable flow that publishes it.
 */
package app.route

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

import kotlinx.coroutines.flow.MutableStateFlow

interface RouteHolder {
    var route: SelectedRoute
    var pendingRoute: SelectedRoute

    val routeFlow: MutableStateFlow<SelectedRoute>
    val pendingRouteFlow: MutableStateFlow<SelectedRoute>
}
