package app.route

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

import lf0.p1_2

/**
 * Each route var has a matching flow exposing the same value.
 */
interface RouteHolder {
    var route: SelectedRoute
    var pendingRoute: SelectedRoute

    val routeFlow: p1_2<SelectedRoute>
    val pendingRouteFlow: p1_2<SelectedRoute>
}
