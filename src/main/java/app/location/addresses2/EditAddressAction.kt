/*
 * Asks for the edit screen for one non-null address by sending a single navigation event on the
 * view model's addresses channel.
 */
package app.location.addresses2

import com.alvora.tbapp.features.location.models.user.UserAddress

class EditAddressAction (
    private val viewModel: AddressesListViewModel,
    private val address: UserAddress

) {

    suspend fun perform() {
        viewModel.addressesFlow.send(
            AddLocationNavigation.NavigateToEditAddress(address)
        )
    }
}
