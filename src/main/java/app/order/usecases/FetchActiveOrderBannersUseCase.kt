package app.order.usecases

import orderrepository.OrderCoroutinesRepository
import app.lifecycle.CrashReporter

/**
 * Wraps the [OrderCoroutinesRepository.fetchActiveOrderBanners] suspending
 * call with crash reporting. Any exception is forwarded to [CrashReporter]
 * instead of being thrown.
 */
internal class FetchActiveOrderBannersUseCase(
    private val repository: OrderCoroutinesRepository,
) : FetchActiveOrderBannersContract {

    override suspend fun fetchActiveOrderBanners() {
        // Failures are reported and swallowed, so callers always get Unit and cannot tell success
        // from failure.
        try {
            repository.fetchActiveOrderBanners()
        } catch (exception: Exception) {
            CrashReporter.report(null, exception)
        }
    }
}
