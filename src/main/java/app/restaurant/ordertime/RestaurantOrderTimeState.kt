/*
 * Pairs the ASAP and future order-time states built for one restaurant.
 */
package app.restaurant.ordertime

import features.orderoptions.state.OrderTimeState.AsapOrderTime
import features.orderoptions.state.OrderTimeState.FutureOrderTime

data class RestaurantOrderTimeState(
    val asapState: AsapOrderTime,
    val futureState: FutureOrderTime
)
