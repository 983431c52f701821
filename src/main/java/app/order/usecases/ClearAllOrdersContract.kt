package app.order.usecases

/**
 * Contract that clears all order data via a suspending call.
 */
interface ClearAllOrdersContract {

    /**
     * Returns the implementation's wrapper value, typed only as Any? here.
     */
    suspend fun clearAllOrders(): Any?
}
