/*
 * Adapts RouteHolder to CurrentRouteSupplier; each call reads the holder's route, not
 * pendingRoute.
 */
package route.usecases

import app.route.RouteHolder
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

class CurrentRouteProvider(private val delegate: RouteHolder): CurrentRouteSupplier {
    override fun invoke(): SelectedRoute = delegate.route
}
