/*
 * Passes the ref's current address to repository.syncAddress and returns its result, null
 * included, without changing the ref.
 */
package address.repository

import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlin.jvm.internal.Ref

class ExistingAddressLambda(
    private val repository: AddressRepository,
    private val userAddressRef: Ref.ObjectRef<UserAddress>
) {
    suspend operator fun invoke(): UserAddress? = repository.syncAddress(userAddressRef.element)
}
