package app.location.usecase

import address.repository.AddressDataSource
import kotlinx.coroutines.flow.StateFlow

class StateFlowProvider(private val addressRepository: AddressDataSource) : StateFlowSupplier {
    override fun invoke(): StateFlow<AddressModule.Event> {
        // Delegates to the repository without mapping or buffering.
        return addressRepository.getEvents()
    }
}
