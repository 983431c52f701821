/*
 * Defines the contract that turns saved addresses, the chosen route, the current-location state
 * and the selected address into one AddressesWithRoute, which the shown implementation fills in
 * display order.
 */
package app.address3

import app.addresses.AddressesWithRoute
import com.alvora.tbapp.features.location.list.adapter.CurrentLocationState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

interface AddressListProvider {
    fun buildList(
        addresses: List<UserAddress>,
        selectedRoute: SelectedRoute,
        locationState: CurrentLocationState,
        currentLocationAddress: UserAddress?,
        shouldUpdateLocation: Boolean,
        selectedAddress: UserAddress?
    ): AddressesWithRoute
}
