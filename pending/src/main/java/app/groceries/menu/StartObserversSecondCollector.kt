/*
 * Collects the network status provider's flow into UserCollector, suspending while collection
 * runs.
 */
package app.groceries.menu

internal class StartObserversSecondCollector(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend operator fun invoke() {
        viewModel.networkStatusProvider().collect(UserCollector(viewModel))
    }
}
