package app.addresses

import app.location2.AddressSelectionState
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

/**
 * The rows of the address list (current location first, then the saved addresses) for one route.
 */
data class AddressesWithRoute(
    val selectedRoute: SelectedRoute = SelectedRoute.DELIVERY,
    val addressSelectionStateList: List<AddressSelectionState> = emptyList(),
)
