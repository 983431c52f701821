package app.order.usecases

/**
 * Provides a coroutine-based contract to fetch order status
 * by order ID.
 */
interface OrderStatusSource {

    /**
     * Fetches the current order status for the given [orderId].
     */
    suspend operator fun invoke(orderId: Int): Any?
}
