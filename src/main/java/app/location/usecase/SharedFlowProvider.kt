/*
 * Returns the repository's loading flow directly, with no mapping or buffering.
 */
package app.location.usecase

import address.repository.AddressDataSource

class SharedFlowProvider(private val addressRepository: AddressDataSource) : SharedFlowSupplier {
    override fun invoke() = addressRepository.getLoading()
}
