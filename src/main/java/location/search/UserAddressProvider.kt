/*
 * Returns the repository's current address, throwing NullPointerException through the non-null
 * assertion when there is none.
 */
package location.search

import address.repository.AddressDataSource
import com.alvora.tbapp.features.location.models.user.UserAddress

internal class UserAddressProvider(private val repository: AddressDataSource) : UserAddressSource {
    override fun invoke(): UserAddress = repository.getCurrentAddress()!!
}
