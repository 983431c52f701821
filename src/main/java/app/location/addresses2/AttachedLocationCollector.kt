/*
 * Sets the current-location state to loading and clears the selected address, then hands every
 * availability value from the address selector's flow to AvailabilityCollector.
 */
package app.location.addresses2

import app.location.helper.LocationHelper
import com.alvora.tbapp.features.location.list.adapter.CurrentLocationState

class AttachedLocationCollector (
    private val viewModel: AddressesListViewModel,
    private val locationRequest: LocationHelper
) {

    suspend fun perform() {
        viewModel.currentLocationStateFlow.value = CurrentLocationState.LOADING
        viewModel.selectedAddressFlow.value = null
        viewModel.addressSelector.createFlow(locationRequest).collect(AvailabilityCollector(viewModel))
    }
}
