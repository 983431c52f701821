/*
 * Holds one immutable snapshot of order-option state. It pairs a route with both order-time
 * variants, and every field has a default, so OrderOptionsState() is a valid start.
 */
package features.orderoptions.state

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

data class OrderOptionsState(
    val selectedRoute: SelectedRoute? = null,
    val asapOrderTimeState: OrderTimeState.AsapOrderTime = OrderTimeState.AsapOrderTime(),
    val futureOrderTimeState: OrderTimeState.FutureOrderTime = OrderTimeState.FutureOrderTime(),
    val isConfirmEnabled: Boolean = true,
    val notAvailableForDelivery: Boolean = false,
    val showDeliveryFeeIcon: Boolean = false,
)
