package route.usecases

import lf0.o1_2

/**
 * Supplies the flow that PendingOrderFlowProvider takes from RouteHolder.
 */
fun interface PendingFlowSupplier {
    operator fun invoke(): o1_2
}
