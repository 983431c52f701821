package app.route

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

import lf0.p1_2
import lf0.q1_2

class RouteHolderImpl : RouteHolder {
    override var route: SelectedRoute = SelectedRoute.DELIVERY
        set(value) {
            field = value
            routeFlow.k(null, value)
        }

    override var pendingRoute: SelectedRoute = SelectedRoute.DELIVERY
        set(value) {
            field = value
            pendingRouteFlow.k(null, value)
        }

    /**
     * Initialised after the backing fields, so both flows start at DELIVERY. Property initialisers
     * bypass the setters, so nothing is emitted during construction.
     */
    override val routeFlow: p1_2<SelectedRoute> = q1_2.a(route)
    override val pendingRouteFlow: p1_2<SelectedRoute> = q1_2.a(pendingRoute)
}
