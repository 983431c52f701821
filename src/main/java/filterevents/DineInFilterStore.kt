package filterevents

import app.brateren.GalneToStore
import app.galneto.GalneToOption
import app.restaurantlist.ui.GalneToState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The dine-in list's filter and sort state: a GalneToStore of its own, so the dine-in filters stay
 * apart from the delivery list's store (GalneToController). The action handlers send the dine-in
 * calls here (their true branch) and the delivery calls to GalneToController; each call does what
 * the matching GalneToController call does, with the store's analytics events.
 */
class DineInFilterStore(private val store: GalneToStore = GalneToStore()) : AddressesListActions, LocationListLambda {

    override val flow: MutableStateFlow<GalneToState>
        get() = store.getSelections()

    override fun trackDialogShown() {
        store.clearSearch()
    }

    override fun trackFilterAdded(filter: GalneToOption) {
        store.addFilter(filter, true)
    }

    override fun trackFilterRemoved(filter: GalneToOption) {
        store.removeFilter(filter, true)
    }

    override fun trackLoadingStarted() {
        store.sortSelections()
    }

    override fun trackToggle() {
        store.clearSelections()
    }

    override fun loadingStateFlow(): MutableStateFlow<GalneToState> = store.getSelections()
}
