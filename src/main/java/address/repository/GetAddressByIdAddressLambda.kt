/*
 * Looks up the stored id in the local cache only, and returns null whenever findAddressById does.
 */
package address.repository

import com.alvora.tbapp.features.location.models.user.UserAddress

class GetAddressByIdAddressLambda(
    private val repository: AddressRepository,
    private val addressId: Int
) {
    suspend operator fun invoke(): UserAddress? = repository.cache.findAddressById(addressId)
}
