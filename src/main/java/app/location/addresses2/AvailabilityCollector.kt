package app.location.addresses2

import com.alvora.tbapp.features.location.list.adapter.CurrentLocationState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class AvailabilityCollector (
    private val viewModel: AddressesListViewModel

): FlowCollector<Boolean?> {

    /**
     * While available, this suspends in collectLatest, so later availability values wait until
     * that flow completes.
     */
    override suspend fun emit(value: Boolean?) {
        if (value == true) {
            viewModel.currentLocationStateFlow.value = CurrentLocationState.LOADING
            // Show each resolved current-location address as it arrives
            viewModel.currentLocationSource.invoke().collectLatest { address ->
                ShowCurrentLocation(viewModel, address).perform()
            }
        } else  {
            // Unavailable or unknown: the selected address is left as it was.
            viewModel.currentLocationStateFlow.value = CurrentLocationState.NOT_AVAILABLE
        }
    }
}
