/*
 * Handles location events from the address picker. Every event first clears the pending
 * autocomplete item, and the handling then splits on isCurrentLocation. In current-location mode,
 * a selected address is edited through the view model and the other events only stop loading.
 * Otherwise, the events go to the callbacks or set the dismiss and removing flags.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.location.addresses2.AddressesViewModelBase
import autocomplete.AutoCompleteItem
import events.LocationEvent
import kotlinx.coroutines.flow.FlowCollector

class AddressSaveResultHandler(
    private val viewModel: AddressesViewModelBase,
    private val callbacks: AddressSearchCallbacks,
    private val autoComplete: MutableState<AutoCompleteItem?>,
    private val isCurrentLocation: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val isDismissing: MutableState<Boolean>,
    private val shouldDismiss: MutableState<Boolean>,
    private val isRemoving: MutableState<Boolean>
) : FlowCollector<LocationEvent> {
    override suspend fun emit(result: LocationEvent) {
        autoComplete.value = null

        if (result is LocationEvent.SelectAddress) {
            if (getBooleanState(isCurrentLocation)) {
                val address = result.address
                viewModel.editAddress(address)
                // Loading stays on only while the view model's picker-visible value is non-null.
                isLoading.value = viewModel.getPickerVisible().value != null
            } else {
                callbacks.onAddressSelected(result.address)
            }
        } else if (result == LocationEvent.Cancel) {
            // Unlike Dismiss, Cancel also clears isDismissing before the handling the two events
            // share.
            isDismissing.value = false

            if (getBooleanState(isCurrentLocation)) {
                isLoading.value = false
            } else {
                setBooleanState(shouldDismiss, true)
            }
        } else if (result == LocationEvent.Dismiss) {
            if (getBooleanState(isCurrentLocation)) {
                isLoading.value = false
            } else {
                setBooleanState(shouldDismiss, true)
            }
        } else if (result is LocationEvent.RemoveAddress) {
            if (getBooleanState(isCurrentLocation)) {
                isLoading.value = false
            } else {
                // isRemoving is set before the callback runs, so it is already true during
                // onAddressRemoved.
                isRemoving.value = true
                callbacks.onAddressRemoved(result.address)
            }
        }
    }
}
