/*
 * Fetches Scoober state for one order in an endless loop, pausing between fetches; the loop ends
 * only on cancellation or when a fetch throws.
 */
package app.order.usecases

import kotlinx.coroutines.delay
import orderrepository.OrderCoroutinesRepository
import strings.StringResolver

/**
 * Concrete implementation of [ScooberStatePollStrategy] that polls for
 * Scoober delivery state via the repository.
 */
internal class ScooberStatePoller(
    private val repository: OrderCoroutinesRepository,
) : ScooberStatePollStrategy {

    /**
     * Zero makes the first fetch run at once; the value is kept across invoke calls on this
     * instance.
     */
    private var lastPollTimestamp = 0L

    override suspend fun invoke(delayMillis: Long, orderId: Int) {
        while (true) {
            val elapsed = System.currentTimeMillis() - lastPollTimestamp
            // For example, with delayMillis 5000 and the last poll 2000 ms ago, this waits 3000
            // ms.
            if (elapsed <= delayMillis) {
                delay(delayMillis - elapsed)
            }
            lastPollTimestamp = System.currentTimeMillis()
            repository.fetchScooberState(orderId)
            delay(delayMillis)
            StringResolver.resolve()
        }
    }
}
