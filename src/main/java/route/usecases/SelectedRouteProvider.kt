/*
 * Adapts RouteHolder to RouteSupplier; each call reads pendingRoute, not route, which
 * CurrentRouteProvider reads.
 */
package route.usecases

import app.route.RouteHolder
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

class SelectedRouteProvider(private val delegate: RouteHolder): RouteSupplier {
    override fun invoke(): SelectedRoute = delegate.pendingRoute
}
