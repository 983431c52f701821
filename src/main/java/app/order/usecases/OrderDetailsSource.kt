package app.order.usecases

/**
 * Fetches order details for an order.
 */
interface OrderDetailsSource {

    /**
     * Fetches order details for the given [orderId].
     */
    suspend operator fun invoke(
        orderId: Int,
    ): Any?
}
