package app.order.usecases

/**
 * Contract for clearing order-related data.
 */
interface OrderDataClearerContract {

    /**
     * Clears the order-related data.
     */
    suspend fun clearOrders()
}
