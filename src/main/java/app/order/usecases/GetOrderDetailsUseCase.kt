/*
 * Adapts the repository's order details call to GetOrderDetailsContract through runResult.
 */
package app.order.usecases

import app.extensions.runResult
import orderrepository.OrderCoroutinesRepository

/**
 * Loads order details through [OrderCoroutinesRepository.getOrderDetails],
 * run inside [runResult].
 */
internal class GetOrderDetailsUseCase(
    private val repository: OrderCoroutinesRepository,
) : GetOrderDetailsContract {

    override suspend fun loadOrderDetails(orderId: Int): Any? = runResult {
        // Because of erasure, the cast checks only for Result2, not its type argument.
        @Suppress("UNCHECKED_CAST")
        (repository.getOrderDetails(orderId) as app.flowstate.Result2<Any?>)
    }
}
