/*
 * Runs dishRemover.remove with null and the current restaurant id through runWithCallbacks,
 * reporting results to updatePageLoadingState.
 */
package app.checkout.viewmodel

class UpdateDishCoroutine(private val viewModel: CheckoutViewModel) {
    suspend fun run() {
        viewModel.runWithCallbacks(
            updateResult = viewModel::updatePageLoadingState,
            useCases = { viewModel.dishHandler.dishRemover.remove(null, viewModel.currentOrderState.restaurantId) }
        )
    }

}
