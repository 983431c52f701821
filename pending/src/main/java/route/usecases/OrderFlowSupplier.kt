package route.usecases

import lf0.o1_2

/**
 * Supplies the flow that CurrentOrderFlowProvider takes from RouteHolder.
 */
fun interface OrderFlowSupplier {
    operator fun invoke(): o1_2
}
