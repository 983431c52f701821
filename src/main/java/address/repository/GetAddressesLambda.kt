/*
 * Returns the cache's selectAddress result unchanged, with no remote fetch.
 */
package address.repository

class GetAddressesLambda(
    private val repository: AddressRepository
) {
    suspend operator fun invoke() = repository.cache.selectAddress()
}
