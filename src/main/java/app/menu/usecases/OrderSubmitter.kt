package app.menu.usecases

import app.restaurant.menu.OrderingState

/**
 * Submits an order from the given state and returns the resulting state.
 */
interface OrderSubmitter {
    suspend fun submitOrder(orderingState: OrderingState): OrderingState
}
