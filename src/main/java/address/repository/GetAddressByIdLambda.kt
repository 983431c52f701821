/*
 * Fetches the address remotely through the imported getUserAddress extension, passing the id as a
 * decimal string.
 */
package address.repository

import location.api.UserAddressApi.Companion.getUserAddress

class GetAddressByIdLambda(
    private val repository: AddressRepository,
    private val addressId: Int
) {
    suspend operator fun invoke() = repository.remoteSource.getUserAddress(addressId.toString())
}
