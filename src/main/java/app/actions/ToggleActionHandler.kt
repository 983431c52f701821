/*
 * True only records a toggle tracking event, and false only clears the controller's selections, so
 * exactly one call runs.
 */
package app.actions

import app.brateren.GalneToController
import filterevents.AddressesListActions

class ToggleActionHandler(
    private val primaryService: GalneToController,
    private val trackingService: AddressesListActions
) : ToggleAction {

    override fun toggleState(toggled: Boolean) {
        if (toggled) {
            trackingService.trackToggle()
        } else {
            primaryService.clearSelections()
        }
    }
}
