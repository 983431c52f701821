/*
 * Adapts the repository's clear call to ClearAllOrdersContract by wrapping it in runCompletable.
 */
package app.order.usecases

import app.extensions.CompletableExtensions
import app.flowstate.UiResult
import orderrepository.OrderCoroutinesRepository

/**
 * Clears all orders through [OrderCoroutinesRepository.clearAllOrders],
 * run inside [CompletableExtensions.runCompletable].
 */
internal class ClearAllOrdersUseCase(
    private val repository: OrderCoroutinesRepository,
) : ClearAllOrdersContract {

    override suspend fun clearAllOrders(): Any? = CompletableExtensions.runCompletable {
        repository.clearAllOrders()
        // This is the block's value once clearing returns; if clearAllOrders throws, it is never
        // reached.
        UiResult.Loading
    }
}
