package delegates

import lf0.o1_2

interface FlowSource {
    /**
     * Same shape as FlowSupplier, but backed by RestaurantListSource instead.
     */
    operator fun invoke(): o1_2<*>
}
