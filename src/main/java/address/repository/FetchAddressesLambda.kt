package address.repository

import app.config3.ParamsProvider

class FetchAddressesLambda(
    private val repository: AddressRepository
) {
    /**
     * Requests the remote list with an empty string, zero and default params, and keeps it in the cache that
     * loadAddresses reads, each row keyed by its server id as AddressRemoteSyncer keys a synced address.
     */
    suspend operator fun invoke() = repository.remoteSource.getAddressList("", 0, ParamsProvider.defaultParams())
        .onEach { it.primaryKey = it.addressId.toString() }
        .also { repository.cache.updateAddresses(*it.toTypedArray()) }
}
