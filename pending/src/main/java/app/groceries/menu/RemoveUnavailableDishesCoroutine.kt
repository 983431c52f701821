/*
 * Clears the cached menu dishes and reloads through the user provider inside the view model's
 * runWithLoading block, emitting the unavailable-dishes dialog with null arguments once the load
 * result is not loading.
 */
package app.groceries.menu

import app.flowstate.isLoading

internal class RemoveUnavailableDishesCoroutine(
    private val viewModel: RestaurantMenuViewModel
) {

    suspend operator fun invoke() {

        viewModel.runWithLoading {
            // Cached dishes are cleared before reloading, all inside runWithLoading.
            viewModel.orderRepository.menuRepository().dishes = null

            val result = viewModel.orderRepository.userProvider.load(null)
            // A result still in loading state skips the dialog.
            if (!result.isLoading()) {
                viewModel.emitMenuEffect(MenuEffect.ShowShoppingCartDishesUnavailableDialog(null, null))
            }
            // The load result is handed back to runWithLoading whether or not the dialog was
            // emitted.
            result
        }
    }
}
