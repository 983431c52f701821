/*
 * Syncs the address held in the shared ref, writes it into the cache, and for a saved non-company
 * address puts the cached copy back into the ref so the caller sees it.
 */
package address.repository

import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlin.jvm.internal.Ref

class AddAddressLambda(
    private val repository: AddressRepository,
    private val userAddressRef: Ref.ObjectRef<UserAddress>,
    private val companyAddress: Boolean
) {
    suspend operator fun invoke() {
        repository.cache.run {
            val syncedAddress: UserAddress? = repository.syncAddress(userAddressRef.element)

            when (syncedAddress) {
                null -> updateAddresses(userAddressRef.element)
                else -> replaceAddresses(userAddressRef.element)
            }
            if (userAddressRef.element.addressId > 0 && !companyAddress) {
                // This throws if the cache has no row with that id.
                userAddressRef.element = findAddressById(userAddressRef.element.addressId)!!
            }
        }
    }
}
