/*
 * Supplies the current address by delegating every call to the AddressDataSource and passing its
 * null result through unchanged.
 */
package app.location.address

import address.repository.AddressDataSource
import com.alvora.tbapp.features.location.models.user.UserAddress

class CurrentAddressProvider(
    private val session: AddressDataSource
) : CurrentAddressSource {
    override fun invoke(): UserAddress? = session.getCurrentAddress()
}
