/*
 * Cancels orders through the orders API, wrapping each call with safeApiCall, and signals order
 * events on a shared flow.
 */
package app.billing.orders

import apicall.safeApiCall
import apicall.toApiResult
import kotlinx.coroutines.flow.MutableSharedFlow
import orders.OrdersApi

class ActiveOrderRepository(val service: OrdersApi) : IActiveOrderRepository {

    val eventFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * Same instance as eventFlow, so emit reaches collectors of events.
     */
    override val events: MutableSharedFlow<Boolean> = eventFlow

    override suspend fun cancelOrder(orderId: Int): Any? =
        safeApiCall { toApiResult(service.cancelOrder(orderId)) }

    /** Notifies collectors of [events]. */
    override suspend fun emit() {
        eventFlow.emit(true)
    }
}
