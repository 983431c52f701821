package app.order.usecases

/**
 * Drives periodic polling of Scoober delivery state for a given order.
 */
interface ScooberStatePollStrategy {

    /**
     * Starts the poll loop. This is a suspending operation that runs
     * indefinitely until the underlying coroutine scope is cancelled.
     */
    suspend operator fun invoke(delayMillis: Long, orderId: Int)
}
