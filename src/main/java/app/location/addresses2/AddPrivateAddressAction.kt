/*
 * Sends one request to open the private-address form on the view model's addresses channel.
 */
package app.location.addresses2

import com.alvora.tbapp.features.location.models.user.UserAddress

class AddPrivateAddressAction (
    private val viewModel: AddressesListViewModel,
    private val enabled: Boolean,
    private val address: UserAddress?
) {

    suspend fun perform() {
        // enabled travels as isFromQuickSearch, and a null address is passed along unchanged.
        viewModel.addressesFlow.send(
            AddLocationNavigation.NavigateToAddPrivateAddress(
                userAddress = address,
                isFromQuickSearch = enabled
            )
        )
    }
}
