/*
 * Adapts ActiveOrderRepository to CancelOrderGateway and passes the order id through unchanged.
 */
package app.order.usecases

import app.billing.orders.ActiveOrderRepository
import app.extensions.CompletableExtensions

/**
 * Cancels an order through [ActiveOrderRepository.cancelOrder], run inside
 * [CompletableExtensions.runCompletable].
 */
internal class CancelOrderUseCase(
    private val gateway: ActiveOrderRepository,
) : CancelOrderGateway {

    override suspend fun cancelOrder(orderId: Int): Any? = CompletableExtensions.runCompletable {
        // The cast needs a UiResult; any other result raises ClassCastException inside the block.
        gateway.cancelOrder(orderId) as app.flowstate.UiResult
    }
}
