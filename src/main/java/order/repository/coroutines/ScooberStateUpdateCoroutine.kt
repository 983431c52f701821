/*
 * Refreshes the repository's scoober state flow for one order. On success it publishes the job
 * data from the repository lookup, and on any failure it publishes null.
 */
package order.repository.coroutines

import app.flowstate.Result2
import app.flowstate.isSuccess

internal class ScooberStateUpdateCoroutine(private val repository: OrderRepositoryImpl, private val orderId: Int) {
    suspend operator fun invoke() {
        val scooberJobResult = repository.getScooberJobByOrderId(orderId)

        if (scooberJobResult.isSuccess()) {
            repository.scooberStateFlow.value = (scooberJobResult as Result2.Success).data
        } else {
            repository.scooberStateFlow.value = null
        }
    }
}
