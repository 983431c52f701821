/*
 * Each invoke only resets the controller's filters and records no tracking event.
 */
package app.actions

import app.brateren.GalneToController
import filterevents.AddressesListActions

class RefreshActionHandler(
    private val primaryService: GalneToController,
    private val trackingService: AddressesListActions
) : RefreshAction {

    override fun invoke() {
        primaryService.resetFilters()
    }
}
