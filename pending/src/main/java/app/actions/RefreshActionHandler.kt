package app.actions

import app.brateren.GalneToState
import filterevents.AddressesListActions

class RefreshActionHandler(
    private val primaryService: GalneToState,
    private val trackingService: AddressesListActions
) : RefreshAction {

    override fun invoke() {
        // Every call resets the filters; nothing is tracked for a refresh.
        primaryService.resetFilters()
    }
}
