package delegates

import app.restaurants.dinein3.DineInRepository
import lf0.o1_2

class FlowSupplierDelegate(
    private val delegate: DineInRepository
) : FlowSupplier {

    /**
     * Asks the repository on every call; this class keeps no state.
     */
    override fun invoke(): o1_2<*> =
        delegate.getRestaurantsState()
}
