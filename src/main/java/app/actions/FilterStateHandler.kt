/*
 * Despite the call name, this removes filters. True only records a filter-removed tracking event,
 * while false removes the filter on the controller with silent passed through.
 */
package app.actions

import app.galneto.GalneToOption
import app.brateren.GalneToController
import filterevents.AddressesListActions

class FilterStateHandler(
    private val primaryService: GalneToController,
    private val trackingService: AddressesListActions
) : FilterSetAction {

    override fun applyFilter(filter: GalneToOption, track: Boolean, silent: Boolean) {
        if (track) {
            trackingService.trackFilterRemoved(filter)
        } else {
            primaryService.removeFilter(filter, silent)
        }
    }
}
