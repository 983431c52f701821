package route.usecases

import app.route.RouteHolder
import lf0.o1_2

/**
 * Returns the holder's pendingRouteFlow, not its committed routeFlow.
 */
class CurrentOrderFlowProvider(private val delegate: RouteHolder): OrderFlowSupplier {
    override fun invoke(): o1_2 = delegate.pendingRouteFlow
}
