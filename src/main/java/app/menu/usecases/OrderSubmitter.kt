package app.menu.usecases

import app.flowstate.UiResult
import app.restaurant.menu.OrderingState

/**
 * Publishes the given ordering state as the current restaurant's and reports how that went.
 */
interface OrderSubmitter {
    suspend fun submitOrder(orderingState: OrderingState): UiResult
}
