/*
 * Passes through the repository's events state flow unchanged: each call returns whatever
 * getEvents gives.
 */
package app.location.usecase

import address.repository.AddressDataSource
import kotlinx.coroutines.flow.StateFlow

class StateFlowProvider(private val addressRepository: AddressDataSource) : StateFlowSupplier {
    override fun invoke(): StateFlow<Boolean> {
        return addressRepository.getEvents()
    }
}
