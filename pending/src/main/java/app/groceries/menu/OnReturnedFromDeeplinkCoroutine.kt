/*
 * Handles a return from a deeplink: it marks ordering completed, looks up a route for the
 * restaurant and order type, then submits a not-started, failed or in-progress state before
 * fetching or resetting the order time.
 */
package app.groceries.menu

import app.flowstate.Result2
import app.flowstate.isSuccess
import app.restaurant.menu.OrderingState

class OnReturnedFromDeeplinkCoroutine(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend operator fun invoke() {
        val orderSubmitter = viewModel.orderHistoryRepository
        val routeSelector = viewModel.menuCache

        orderSubmitter.submitOrder(OrderingState.OrderingCompleted)

        val result = routeSelector.selectRoute(
            viewModel.args.restaurantId,
            viewModel.orderTypeProvider.invoke()
        )

        // On failure the retry flag stays unchanged and no order time work runs.
        if (!result.isSuccess()) {
            orderSubmitter.submitOrder(OrderingState.OrderingNotStarted)
            return
        }

        viewModel.isRetryNeeded = false
        // The cast follows the isSuccess check; null data maps to OrderingFailed.
        val restaurant = (result as Result2.Success).data

        val state = if (restaurant == null) {
            OrderingState.OrderingFailed
        } else {
            viewModel.ruleSelector.orderTimeRepository.updateOrderTime(
                viewModel.args.orderTypeViewTag,
                restaurant
            )
            OrderingState.OrderingInProgress(restaurant)
        }
        orderSubmitter.submitOrder(state)

        val accountService = viewModel.accountService
        // Runs with a null restaurant too, after the new state is submitted.
        accountService.getOrResetOrderTime(restaurant, viewModel.args.isReorder)
    }
}
