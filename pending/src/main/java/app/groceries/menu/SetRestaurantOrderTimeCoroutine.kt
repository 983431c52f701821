/*
 * Runs the rule selector's order time calculator once, with both inputs null.
 */
package app.groceries.menu

internal class SetRestaurantOrderTimeCoroutine(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend fun execute() {
        viewModel.ruleSelector.orderTimeCalculator.calculate(null, null)
    }
}
