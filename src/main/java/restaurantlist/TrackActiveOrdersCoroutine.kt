/*
 * Reports each order summary to analytics in list order, choosing the cancelled-widget event for
 * editable orders and the active-widget event otherwise. An empty list sends nothing.
 */
package restaurantlist

import app.restaurantlist.ui.OrderSummary

class TrackActiveOrdersCoroutine(
    private val orders: List<OrderSummary>,
    private val viewModel: RestaurantListViewModel
) {

    suspend fun run() {
        orders
            .forEach { order ->
                if (order.isEditable) {
                    viewModel.analyticsTracker.onCancelledOrderWidgetReceived(order.statusId, order.orderType)
                } else {
                    viewModel.analyticsTracker.onActiveOrderWidgetReceived(order.statusId, order.orderType)
                }
            }

    }
}
