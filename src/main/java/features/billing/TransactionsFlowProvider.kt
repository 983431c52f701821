/*
 * Declares access to a stream of order events for observers.
 */
package features.billing

import app.billing.orders.OrderEvent
import kotlinx.coroutines.flow.Flow

interface TransactionsFlowProvider {
    fun transactionsFlow(): Flow<OrderEvent>
}
