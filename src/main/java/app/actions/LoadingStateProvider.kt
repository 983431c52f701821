/*
 * Picks the flow by the flag: true returns the tracking service's loading state flow, false the
 * controller's selections flow. The return type is star-projected, so callers must know which
 * element type they asked for.
 */
package app.actions

import app.brateren.GalneToController
import filterevents.AddressesListActions
import kotlinx.coroutines.flow.StateFlow

class LoadingStateProvider(
    private val primaryService: GalneToController,
    private val trackingService: AddressesListActions
) : LoadingStateSource {

    override fun loadingState(loading: Boolean): StateFlow<*> {
        return if (loading) {
            trackingService.loadingStateFlow()
        } else {
            primaryService.getSelections()
        }
    }
}
