/*
 * Implements FlowSupplier by returning the repository's restaurantsState property on every
 * invocation, with no caching of its own.
 */
package delegates

import app.restaurants.dinein3.DineInRepository
import kotlinx.coroutines.flow.StateFlow

class FlowSupplierDelegate(
    private val delegate: DineInRepository
) : FlowSupplier {

    override fun invoke(): StateFlow<*> =
        delegate.restaurantsState
}
