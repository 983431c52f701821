package app.actions

import app.brateren.GalneToState
import filterevents.AddressesListActions
import lf0.o1_2

class LoadingStateProvider(
    private val primaryService: GalneToState,
    private val trackingService: AddressesListActions
) : LoadingStateSource {

    override fun loadingState(loading: Boolean): o1_2<*> {
        // The two branches come from different services, so callers must not assume both share an
        // element type.
        return if (loading) {
            trackingService.loadingStateFlow()
        } else {
            primaryService.getSelections()
        }
    }
}
