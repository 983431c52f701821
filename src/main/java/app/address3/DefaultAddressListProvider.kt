/*
 * Builds the address list in a fixed order: first one current-location entry, added even when its
 * address is null, then each saved address wrapped as SavedAddress. A given selected address is
 * flagged and moved to the front of the saved part.
 */
package app.address3

import app.addresses.AddressesWithRoute
import app.location2.AddressSelectionState
import app.location2.AddressSelectionState.CurrentLocationAddress
import app.location2.AddressSelectionState.SavedAddress
import app.logging2.Logger2
import com.alvora.tbapp.features.location.list.adapter.CurrentLocationState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

class DefaultAddressListProvider : AddressListProvider {

    override fun buildList(
        addresses: List<UserAddress>,
        selectedRoute: SelectedRoute,
        locationState: CurrentLocationState,
        currentLocationAddress: UserAddress?,
        shouldUpdateLocation: Boolean,
        selectedAddress: UserAddress?
    ): AddressesWithRoute {
        Logger2.logValue(currentLocationAddress)
        val addressWithRouteList = mutableListOf<AddressSelectionState>()
        var location = locationState
        // LOADING passes through unchanged; otherwise a null current-location address, or a
        // delivery route whose current address has streetID 0, yields NOT_AVAILABLE, and any other
        // incoming state is kept.
        if (locationState != CurrentLocationState.LOADING) {
            if (currentLocationAddress != null) {
                if (selectedRoute.isDelivery() && currentLocationAddress.streetID == 0) {
                    location = CurrentLocationState.NOT_AVAILABLE
                }
                if (location == null) {
                    location = CurrentLocationState.NOT_AVAILABLE
                }
            } else {
                location = CurrentLocationState.NOT_AVAILABLE
            }
        }
        addressWithRouteList.add(
            CurrentLocationAddress(
                location,
                currentLocationAddress,
                selectedRoute,
                shouldUpdateLocation
            )
        )
        var tmpAddresses = addresses
        if (selectedAddress != null) {
            // This writes isSelected on the caller's own UserAddress objects: true for each one
            // equal to selectedAddress, false for all others. Without a selectedAddress, flags and
            // order stay as passed in.
            tmpAddresses.forEach {
                it.isSelected = it == selectedAddress
            }
            // The sort is stable, so with [A, B, C] and B selected the result is [B, A, C].
            tmpAddresses = tmpAddresses.sortedWith(AddressSelectedComparator())
        }
        addressWithRouteList.addAll(tmpAddresses.map { SavedAddress(it) })
        return AddressesWithRoute(
            selectedRoute = selectedRoute,
            addressSelectionStateList = addressWithRouteList
        )
    }
}
