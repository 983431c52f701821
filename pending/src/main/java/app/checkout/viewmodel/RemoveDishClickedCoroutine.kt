/*
 * Removes the dish at the order state's dishIndex inside runWithCallbacks, passing
 * updatePageLoadingState as callback.
 */
package app.checkout.viewmodel

private class RemoveDishClickedCoroutine(
    private val viewModel: CheckoutViewModel,
) {
    suspend fun run() {
        viewModel.runWithCallbacks(viewModel::updatePageLoadingState) {
            viewModel.dishHandler.removeDish(viewModel.getOrderState().dishIndex)
        }
    }
}
