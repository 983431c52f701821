package app.order.usecases

import orderrepository.OrderCoroutinesRepository

/**
 * Concrete implementation of [OrderDetailsSource] that delegates
 * directly to [OrderCoroutinesRepository.fetchOrderDetails].
 */
internal class OrderDetailsProvider(
    private val repository: OrderCoroutinesRepository,
) : OrderDetailsSource {

    /**
     * Calls fetchOrderDetails directly; exceptions reach the caller, with no runResult wrapping.
     */
    override suspend fun invoke(
        orderId: Int,
    ): Any? = repository.fetchOrderDetails(orderId)
}
