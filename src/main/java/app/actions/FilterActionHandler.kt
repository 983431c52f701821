/*
 * Routes on track: true only records a filter-added tracking event, while false adds the filter to
 * the controller. The silent flag matters only on the controller branch.
 */
package app.actions

import app.galneto.GalneToOption
import app.brateren.GalneToController
import filterevents.AddressesListActions

class FilterActionHandler(
    private val filterService: GalneToController,
    private val trackingService: AddressesListActions
) : FilterAction {

    override fun applyFilter(filter: GalneToOption, track: Boolean, silent: Boolean) {
        if (track) {
            trackingService.trackFilterAdded(filter)
        } else {
            filterService.addFilter(filter, silent)
        }
    }
}
