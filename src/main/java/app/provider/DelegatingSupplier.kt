/*
 * Returns the repository's menuFlow on every invoke, with no caching or wrapping.
 */
package app.provider

import kotlinx.coroutines.flow.StateFlow
import app.restaurant.api.RestaurantRepository

class DelegatingSupplier(val delegate: RestaurantRepository) : Supplier {
    override fun invoke(): StateFlow<*> = delegate.menuFlow
}
