/*
 * Adapts RouteHolder to PendingFlowSupplier; every invocation returns the holder's routeFlow,
 * while CurrentOrderFlowProvider serves pendingRouteFlow.
 */
package route.usecases

import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.route.RouteHolder
import kotlinx.coroutines.flow.StateFlow

class PendingOrderFlowProvider(private val delegate: RouteHolder): PendingFlowSupplier {
    override fun invoke(): StateFlow<SelectedRoute> = delegate.routeFlow
}
