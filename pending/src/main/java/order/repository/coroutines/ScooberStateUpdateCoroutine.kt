package order.repository.coroutines

import app.flowstate.isSuccess
import order.repository.OrderRepository

internal class ScooberStateUpdateCoroutine(private val repository: OrderRepository, private val orderId: Int) {
    suspend operator fun invoke() {
        val scooberJobResult = repository.getScooberJobByOrderId(orderId)

        // Any failure sets the state to null and replaces the previous job.
        if (scooberJobResult.isSuccess()) {
            repository.scooberStateFlow.value = scooberJobResult.data
        } else {
            repository.scooberStateFlow.value = null
        }
    }
}
