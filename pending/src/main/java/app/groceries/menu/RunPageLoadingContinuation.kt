/*
 * Wraps the view model's runPageLoading in a suspending execute call.
 */
package app.groceries.menu

internal class RunPageLoadingContinuation(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend fun execute() {
        viewModel.runPageLoading(null)
    }
}
