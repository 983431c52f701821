package app.address4

import com.alvora.tbapp.features.location.list.adapter.CurrentLocationState
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * What the user does on the addresses sheet: pick the current location or a saved address, edit
 * one, add a private address, search, refresh, and open the app's settings.
 */
interface AddressListListener {
    fun onAddPrivateAddress(userAddress: UserAddress)

    fun onBackClick()

    fun onClearSearch()

    fun onCurrentLocationClick(currentLocationState: CurrentLocationState, userAddress: UserAddress?)

    fun onDeleteAddress(userAddress: UserAddress)

    fun onRefresh()

    fun onSearchClick()

    fun onSelectAddress(userAddress: UserAddress)

    /** The route segment switched delivery/pickup; the sheet stays open on the list of the chosen route. */
    fun onDeliveryTypeSelected() {}
}
