package app.order.usecases

/**
 * Drives periodic refresh of the active-order-banner list from the
 * repository at the given [delayMillis] interval.
 */
interface ActiveOrderBannersPollStrategy {

    /**
     * Starts the poll loop. This is a suspending operation that runs
     * indefinitely until the underlying coroutine scope is cancelled.
     */
    suspend operator fun invoke(delayMillis: Long)
}
