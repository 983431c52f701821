/*
 * Returns whatever the cache's deleteAddress call yields, which may be null.
 */
package address.repository

import com.alvora.tbapp.features.location.models.user.UserAddress

class GetFirstAddressLambda(
    private val repository: AddressRepository
) {
    suspend operator fun invoke(): UserAddress? = repository.cache.deleteAddress()
}
