/*
 * Refetches the restaurant menu inside the view model's runWithLoading wrapper; a private nested
 * job does the fetch and hands the repository's UiResult back to that wrapper.
 */
package app.groceries.menu

import app.flowstate.UiResult
import app.flowstate.isSuccess
import menudata.UnavailableDishesEvent

class RemoveUnavailableDishesCancelledJob(
    private val viewModel: RestaurantMenuViewModel,
) {
    suspend operator fun invoke() {
        viewModel.runWithLoading { RemoveUnavailableDishesCancelledFetchJob(viewModel)() }
    }

    private class RemoveUnavailableDishesCancelledFetchJob(
        private val viewModel: RestaurantMenuViewModel,
    ) {
        suspend operator fun invoke(): UiResult {
            val result = viewModel.ruleSelector.menuRepository.fetchMenu()
            if (result.isSuccess()) {
                UnavailableDishesEvent.Cancelled
            }
            // The result is returned whether or not it succeeded, so failures also reach
            // runWithLoading.
            return result
        }
    }
}
