/*
 * Refreshes the active order banners from the repository in an endless loop, with fetches at least
 * delayMillis apart, until the coroutine is cancelled or a fetch throws.
 */
package app.order.usecases

import kotlinx.coroutines.delay
import orderrepository.OrderCoroutinesRepository

/**
 * Concrete implementation of [ActiveOrderBannersPollStrategy] that polls
 * active order banner data from the [OrderCoroutinesRepository].
 */
internal class ActiveOrderBannersPoller(
    private val repository: OrderCoroutinesRepository,
) : ActiveOrderBannersPollStrategy {

    /**
     * Shared across invoke calls; zero lets the first fetch run without waiting.
     */
    private var lastPollTimestamp = 0L

    override suspend fun invoke(delayMillis: Long) {
        while (true) {
            val elapsed = System.currentTimeMillis() - lastPollTimestamp
            if (elapsed <= delayMillis) {
                delay(delayMillis - elapsed)
            }
            lastPollTimestamp = System.currentTimeMillis()
            repository.fetchActiveOrderBanners()
            delay(delayMillis)
        }
    }
}
