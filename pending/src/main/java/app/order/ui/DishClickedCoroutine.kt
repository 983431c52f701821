/*
 * Sets the quantity of the dish at the given order index through the route provider, run inside
 * loadResult with the toast channel.
 */
package app.order.ui

import app.flowstate.loadResult

internal suspend fun handleDishClicked(
    viewModel: ShoppingCartFlowViewModel,
    dishIndex: Int,
    quantity: Int,
) {
    with(viewModel) {
        loadResult(toastChannel) { routeProvider.updateDishQuantity(dishIndex, quantity) }
    }
}
