/*
 * Hands a nullable address to the cache's createAddress, passing streetID as studioId and floor as
 * apartment, with missing house, entrance or floor text sent as empty text. A null address returns
 * null without touching the cache.
 */
package address.repository

import com.alvora.tbapp.features.location.models.user.UserAddress

class FindUserExistingAddressLambda(
    private val address: UserAddress?,
    private val repository: AddressRepository
) {
    suspend operator fun invoke(): UserAddress? {
        return address?.let {
            repository.cache.createAddress(
                cityId = it.cityId,
                studioId = it.streetID,
                houseNumber = it.houseNumber ?: "",
                entranceNumber = it.entrance ?: "",
                apartment =  it.floor ?: "",
                iCompanyAddress = it.isCompanyAddress
            )
        }
    }
}
