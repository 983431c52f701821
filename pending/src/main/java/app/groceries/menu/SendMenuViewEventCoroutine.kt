/*
 * Reports a view event for the argument restaurant id through the tracker's restaurant service.
 */
package app.groceries.menu

internal class SendMenuViewEventCoroutine(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend fun execute() {
        viewModel.eventTracker.restaurantService.sendViewEvent(viewModel.args.restaurantId)
    }
}
