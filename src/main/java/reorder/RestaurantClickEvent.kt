/*
 * Sealed event hierarchy for restaurant taps; its one case carries the current address, selected
 * route and order history details, so an exhaustive when needs only that branch.
 */
package reorder

import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

sealed class RestaurantClickEvent {
    data class OnRestaurantClicked(
        val currentAddress: UserAddress,
        val currentRoute: SelectedRoute,
        val orderHistoryDetails: OrderHistoryDetails
    ) : RestaurantClickEvent()
}
