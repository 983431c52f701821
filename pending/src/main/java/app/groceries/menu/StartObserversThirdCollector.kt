/*
 * Collects the dish repository's Boolean flow into LoadingStateCollector, suspending while
 * collection runs.
 */
package app.groceries.menu

internal class StartObserversThirdCollector(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend operator fun invoke() {
        viewModel.dishRepository().collect(LoadingStateCollector(viewModel))
    }
}
