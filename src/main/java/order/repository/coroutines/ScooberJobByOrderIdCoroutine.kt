/*
 * Fetches the scoober job for one order id on the IO dispatcher and turns the API response into a
 * Result2 through toResult.
 */
package order.repository.coroutines

import app.flowstate.Result2
import app.extensions.toResult
import com.alvora.tbapp.features.order.models.ScooberJobResponse
import kotlinx.coroutines.withContext

internal class ScooberJobByOrderIdCoroutine(
    private val repository: OrderRepositoryImpl,
    private val orderId: Int
) {
    suspend operator fun invoke(): Result2<ScooberJobResponse> = withContext(repository.dispatchers.io) {
        return@withContext repository.orderApi.getScooberJob(orderId).toResult()
    }
}
