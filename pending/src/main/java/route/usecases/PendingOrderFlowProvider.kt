package route.usecases

import app.route.RouteHolder
import lf0.o1_2

/**
 * Returns the holder's committed routeFlow, not its pendingRouteFlow.
 */
class PendingOrderFlowProvider(private val delegate: RouteHolder): PendingFlowSupplier {
    override fun invoke(): o1_2 = delegate.routeFlow
}
