/*
 * True records a loading-started tracking event, and false sorts the controller's selections
 * instead, so each call makes exactly one of the two calls.
 */
package app.actions

import app.brateren.GalneToController
import filterevents.AddressesListActions

class LoadingActionHandler(
    private val primaryService: GalneToController,
    private val trackingService: AddressesListActions
) : LoadingAction {

    override fun setLoading(loading: Boolean) {
        if (loading) {
            trackingService.trackLoadingStarted()
        } else {
            primaryService.sortSelections()
        }
    }
}
