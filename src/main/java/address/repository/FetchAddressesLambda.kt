package address.repository

import app.config3.ParamsProvider

class FetchAddressesLambda(
    private val repository: AddressRepository
) {
    /**
     * Requests the remote list with an empty string, zero and default params.
     */
    suspend operator fun invoke() = repository.remoteSource.getAddressList("", 0, ParamsProvider.defaultParams())
}
