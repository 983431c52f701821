/*
 * Exposes a RestaurantListSource as a FlowSource; each invoke calls getRestaurantsFlow on the
 * wrapped source.
 */
package delegates

import app.brateren.RestaurantListSource
import kotlinx.coroutines.flow.StateFlow

class FlowSupplierAdapter(
    private val delegate: RestaurantListSource
) : FlowSource {

    override fun invoke(): StateFlow<*> =
        delegate.getRestaurantsFlow()
}
