/*
 * Maps the flag straight onto the restaurant list source's loading state.
 */
package app.actions

import app.brateren.RestaurantListSource

class SetInternalFlagAction(private val service: RestaurantListSource) : FlagAction {
    override fun setFlag(enabled: Boolean) {
        service.setLoading(enabled)
    }
}
