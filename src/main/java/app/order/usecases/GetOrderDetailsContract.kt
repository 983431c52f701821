package app.order.usecases

/**
 * Contract that loads the details of an order via a suspending call.
 */
interface GetOrderDetailsContract {

    /**
     * Result is Any?; callers must know the implementation's wrapper type.
     */
    suspend fun loadOrderDetails(orderId: Int): Any?
}
