package app.order.usecases

import orderrepository.OrderCoroutinesRepository

/**
 * Concrete implementation of [OrderStatusSource] that delegates
 * directly to [OrderCoroutinesRepository.getOrderStatus].
 */
internal class OrderStatusProvider(
    private val repository: OrderCoroutinesRepository,
) : OrderStatusSource {

    /**
     * Returns the repository value as is; exceptions reach the caller unwrapped.
     */
    override suspend fun invoke(orderId: Int): Any? = repository.getOrderStatus(orderId)
}
