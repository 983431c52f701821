/*
 * Handles a tap on reorder for a past order: it tracks the click, marks the completable state
 * pending, asks the order service to reorder, then settles the state as completed or failed. A
 * partial reorder error is not treated as a failure: it completes the state and sends the user to
 * the partial reorder screen.
 */
package app.groceries.menu

import com.alvora.tbapp.features.restaurants.menu.models.RestaurantOrderHistoryOrder
import app.flowstate.CompletableState
import app.flowstate.UiResult
import app.flowstate.isSuccess
import app.reorder.PartialReorderError

class ReorderClickedJob(
    private val viewModel: RestaurantMenuViewModel,
    private val order: RestaurantOrderHistoryOrder,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            eventTracker.restaurantService.trackReorderClicked(args.restaurantId)
            viewModel.updateState(CompletableState.Pending)
            val result = ruleSelector.orderService.reorder(
                orderId = order.orderId,
                // -1 when no address is selected
                addressId = featureFlags()?.addressId ?: -1,
                restaurantId = args.restaurantId
            )
            if (!result.isSuccess()) {
                // Assumes every non-success result is a Failure carrying the error.
                val cause = (result as UiResult.Failure).error
                if (cause is PartialReorderError) {
                    viewModel.updateState(CompletableState.Completed)
                    viewModel.emitMenuEffect(
                        MenuEffect.NavigateToPartialReorder(
                            order = cause.order,
                            reorderResponse = cause.reorderResponse
                        )
                    )
                } else {
                    eventTracker.reorderTracker.trackReorderFailed()
                    viewModel.updateState(CompletableState.Failed(cause))
                }
            } else {
                // On success, unavailable dishes are removed first and only then is the state set
                // to Completed.
                viewModel.removeUnavailableDishes()
                viewModel.updateState(CompletableState.Completed)
            }
        }
    }
}
