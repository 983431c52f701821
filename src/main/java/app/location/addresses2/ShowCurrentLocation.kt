/*
 * Marks the current location as available, then publishes the given address, which may be null, as
 * the selected one. AvailabilityCollector runs this for each resolved address.
 */
package app.location.addresses2

import com.alvora.tbapp.features.location.list.adapter.CurrentLocationState
import com.alvora.tbapp.features.location.models.user.UserAddress

class ShowCurrentLocation (
        private val viewModel: AddressesListViewModel,
        private val address: UserAddress?

) {

    suspend fun perform() {
        viewModel.currentLocationStateFlow.value = CurrentLocationState.AVAILABLE
        viewModel.selectedAddressFlow.value = address
    }
}
