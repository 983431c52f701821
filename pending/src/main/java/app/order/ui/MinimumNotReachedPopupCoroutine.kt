/*
 * Tracks a view of the minimum-order popup, using only the first cart value observed and the
 * current restaurant.
 */
package app.order.ui

import kotlinx.coroutines.flow.first

internal suspend fun handleMinimumNotReachedPopupShown(viewModel: ShoppingCartFlowViewModel) {
    with(viewModel) {
        // Nothing is tracked if the first observed cart is null or the UI state has no restaurant
        // yet.
        cartState.observe().first()?.let { cart ->
            uiStateFlow.value.restaurant?.let { navigator.trackMinOrderPopUpView(it, cart) }
        }
    }
}
