package delegates

import app.brateren.RestaurantListSource
import lf0.o1_2

class FlowSupplierAdapter(
    private val delegate: RestaurantListSource
) : FlowSource {

    /**
     * Adapts RestaurantListSource to FlowSource, passing its flow straight through.
     */
    override fun invoke(): o1_2<*> =
        delegate.getRestaurantsFlow()
}
