/*
 * Navigation commands for the address flow: go back, edit a given address, or add a private
 * address with a quick-search flag and an optional address.
 */
package app.location.addresses2

import com.alvora.tbapp.features.location.models.user.UserAddress

sealed class AddLocationNavigation {

    object NavigateBack : AddLocationNavigation()

    data class NavigateToEditAddress(val userAddress: UserAddress) :
        AddLocationNavigation()

    data class NavigateToAddPrivateAddress(
        val isFromQuickSearch: Boolean,
        val userAddress: UserAddress?
    ) : AddLocationNavigation()
}
