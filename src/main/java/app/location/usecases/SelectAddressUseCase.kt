/*
 * Selects an address by handing it to the repository's removeAddress as its current address.
 */
package app.location.usecases

import address.repository.AddressDataSource
import com.alvora.tbapp.features.location.models.user.UserAddress

class SelectAddressUseCase(private val repository: AddressDataSource) : AddressSelector {
	override fun selectAddress(address: UserAddress) {
		repository.removeAddress(address)
	}
}
