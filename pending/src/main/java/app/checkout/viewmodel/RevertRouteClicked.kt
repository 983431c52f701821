/*
 * Switches the order between delivery and pickup, holding the order state's loading flag around
 * the change.
 */
package app.checkout.viewmodel

import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.revertRouteClicked() {
    orderState.update { it.copy(isLoading = true) }
    // Clears the order state before the new route is stored.
    getOrderState().clear()
    // The current route is read from restaurantOrderTimeProvider; any value other than DELIVERY
    // flips the order to DELIVERY.
    val route = if (checkoutInteractor.restaurantOrderTimeProvider() == SelectedRoute.DELIVERY) {
        SelectedRoute.PICKUP
    } else {
        SelectedRoute.DELIVERY
    }

    checkoutInteractor.selectedRouteProvider.set(route)
    orderState.update {
        it.copy(
            isLoading = false
        )
    }
}
