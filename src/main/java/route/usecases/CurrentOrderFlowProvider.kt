/*
 * Adapts RouteHolder to OrderFlowSupplier; each invocation returns the holder's pendingRouteFlow,
 * not its routeFlow.
 */
package route.usecases

import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.route.RouteHolder
import kotlinx.coroutines.flow.StateFlow

class CurrentOrderFlowProvider(private val delegate: RouteHolder): OrderFlowSupplier {
    override fun invoke(): StateFlow<SelectedRoute> = delegate.pendingRouteFlow
}
