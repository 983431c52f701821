/*
 * Each invoke returns the restaurant list source's filtered flow as a star-projected state flow.
 */
package app.actions

import app.brateren.RestaurantListSource
import kotlinx.coroutines.flow.StateFlow

class ProgressStateProvider(
    private val service: RestaurantListSource
) : ProgressStateSource {

    override fun invoke(): StateFlow<*> {
        return service.getFilteredFlow()
    }
}
