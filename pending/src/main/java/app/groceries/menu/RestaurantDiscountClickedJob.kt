/*
 * Sends a discount-click analytics event for the given restaurant id, and nothing else.
 */
package app.groceries.menu

class RestaurantDiscountClickedJob(
    private val viewModel: RestaurantMenuViewModel,
    private val restaurantId: Int,
) {
    suspend operator fun invoke() = with(viewModel) {
        eventTracker.restaurantService.trackDiscountClicked(restaurantId)
    }
}
