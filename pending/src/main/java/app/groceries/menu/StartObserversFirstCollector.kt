/*
 * Collects the view model's menu UI state flow into ArgsStateCollector, suspending while
 * collection runs.
 */
package app.groceries.menu

internal class StartObserversFirstCollector(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend operator fun invoke() {
        viewModel.menuUiStateFlow.collect(ArgsStateCollector(viewModel))
    }
}
