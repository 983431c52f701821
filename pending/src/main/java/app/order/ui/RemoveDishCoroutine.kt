/*
 * Removes a quantity of a dish from the order through the route provider, then reports the removal
 * to analytics.
 */
package app.order.ui

import com.alvora.tbapp.features.dish.models.Dish

import app.flowstate.loadCompletable
import app.savedstate.toDishToSubmit

internal suspend fun handleRemoveDishClicked(
    viewModel: ShoppingCartFlowViewModel,
    dish: Dish,
    quantity: Int,
) {
    with(viewModel) {
        loadCompletable(dialogChannel) { routeProvider.removeDish(dish.orderIndex, quantity) }
        // Tracking runs only after loadCompletable returns, and sends the dish converted by
        // toDishToSubmit with the same quantity.
        navigator.trackRemoveFromCart(dish.toDishToSubmit(), quantity)
    }
}
