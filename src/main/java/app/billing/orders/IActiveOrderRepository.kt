/*
 * Contract for cancelling an order and for publishing and observing order events.
 */
package app.billing.orders

import kotlinx.coroutines.flow.MutableSharedFlow

interface IActiveOrderRepository {

    suspend fun cancelOrder(orderId: Int): Any?

    suspend fun emit()

    val events: MutableSharedFlow<Boolean>
}
