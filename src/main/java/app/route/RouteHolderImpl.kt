/*
 * Each setter stores the value and then copies it into the matching flow, so the property and the
 * flow agree. Both routes start as DELIVERY.
 */
package app.route

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

import kotlinx.coroutines.flow.MutableStateFlow

class RouteHolderImpl : RouteHolder {
    override var route: SelectedRoute = SelectedRoute.DELIVERY
        set(value) {
            field = value
            routeFlow.value = value
        }

    override var pendingRoute: SelectedRoute = SelectedRoute.DELIVERY
        set(value) {
            field = value
            pendingRouteFlow.value = value
        }

    /**
     * Initializers run top to bottom without calling the setters, so route already holds DELIVERY
     * and no setter touches a flow before it exists.
     */
    override val routeFlow: MutableStateFlow<SelectedRoute> = MutableStateFlow(route)
    override val pendingRouteFlow: MutableStateFlow<SelectedRoute> = MutableStateFlow(pendingRoute)
}
