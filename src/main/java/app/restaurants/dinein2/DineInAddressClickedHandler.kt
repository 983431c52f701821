/*
 * Handles the click by having the view model emit RestaurantListEvent.OnRetryClicked from a
 * suspending call.
 */
package app.restaurants.dinein2

import restaurants.list.ui.RestaurantListEvent

internal class DineInAddressClickedHandler(
    private val viewModel: DineInViewModel
) {
    suspend fun handle() {
        viewModel.emitEvent(RestaurantListEvent.OnRetryClicked)
    }
}
