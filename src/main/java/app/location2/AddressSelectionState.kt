/*
 * Closed set of two address choices: the current-location entry, which carries a nullable address,
 * a route and a selection flag, or a saved entry holding a non-null UserAddress.
 */
package app.location2

import com.alvora.tbapp.features.location.list.adapter.CurrentLocationState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

sealed class AddressSelectionState {
    data class CurrentLocationAddress(
        val currentLocationState: CurrentLocationState,
        val address: UserAddress?,
        val selectedRoute: SelectedRoute,
        val selected: Boolean
    ) : AddressSelectionState()

    data class SavedAddress(
        val address: UserAddress
    ) : AddressSelectionState()
}
