/*
 * Routes on the flag: true only records a dialog-shown tracking event, and false only clears the
 * controller's search.
 */
package app.actions

import app.brateren.GalneToController
import filterevents.AddressesListActions

class DialogActionHandler(
    private val primaryService: GalneToController,
    private val trackingService: AddressesListActions
) : DialogAction {

    override fun showDialog(show: Boolean) {
        if (show) {
            trackingService.trackDialogShown()
        } else {
            primaryService.clearSearch()
        }
    }
}
