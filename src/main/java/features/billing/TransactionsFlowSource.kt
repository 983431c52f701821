/*
 * Exposes the active order repository's events flow directly, without transforming or buffering
 * it.
 */
package features.billing

import app.billing.orders.ActiveOrderRepository
import app.billing.orders.OrderEvent
import kotlinx.coroutines.flow.Flow

class TransactionsFlowSource(
    private val api: ActiveOrderRepository
) : TransactionsFlowProvider {
    override fun transactionsFlow(): Flow<OrderEvent> {
        return api.events
    }
}
