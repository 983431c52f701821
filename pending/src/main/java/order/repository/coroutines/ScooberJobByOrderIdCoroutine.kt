package order.repository.coroutines

import app.flowstate.Result
import app.extensions.toResult
import com.alvora.tbapp.features.order.models.ScooberJob
import kotlinx.coroutines.withContext
import order.repository.OrderRepository

internal class ScooberJobByOrderIdCoroutine(
    private val repository: OrderRepository,
    private val orderId: Int
) {
    /**
     * Runs the fetch on the io dispatcher, so this is safe to call from the main thread.
     */
    suspend operator fun invoke(): Result<ScooberJob> = withContext(repository.dispatchers.io) {
        return@withContext repository.orderApi.getScooberJob(orderId).toResult()
    }
}
