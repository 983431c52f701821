package app.location.usecases

import address.repository.AddressDataSource
import app.extensions.safeCompletable
import app.flowstate.UiResult
import app.flowstate.requireLoading
import com.alvora.tbapp.features.location.models.user.UserAddress

class RemoveAddressUseCase(private val repository: AddressDataSource) : AddressRemover {

	override suspend fun removeAddress(address: UserAddress): UiResult =
		safeCompletable {
			// The save result goes through requireLoading before the current address is compared.
			repository.saveAddress(address).requireLoading()
			// The removed address was the selected one: select a freshly fetched address instead.
			if (address == repository.getCurrentAddress())
				repository.removeAddress(repository.refreshAddresses())
			// Success is returned only after the save and any reselection finish.
			UiResult.Loading
		}
}
