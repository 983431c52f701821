package filterevents

import app.galneto.GalneToOption
import kotlinx.coroutines.flow.StateFlow

/**
 * Records what the user does on the filter list (dialog, filters added or removed, loading,
 * toggles) and exposes the loading state that goes with it.
 */
interface AddressesListActions {
    fun trackDialogShown()

    fun trackFilterAdded(filter: GalneToOption)

    fun trackFilterRemoved(filter: GalneToOption)

    fun trackLoadingStarted()

    fun trackToggle()

    fun loadingStateFlow(): StateFlow<*>
}
