/*
 * This only calls the cache's fetchCurrentAddress and discards its result.
 */
package address.repository

class ClearAddressesLambda(
    private val repository: AddressRepository
) {
    suspend operator fun invoke() {
        repository.cache.fetchCurrentAddress()
    }
}
