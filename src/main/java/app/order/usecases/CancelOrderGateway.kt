package app.order.usecases

/**
 * Cancels the order with the given id.
 */
interface CancelOrderGateway {

    /**
     * The Any? result is the implementation's wrapper value, not a typed outcome.
     */
    suspend fun cancelOrder(orderId: Int): Any?
}
