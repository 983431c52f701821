/*
 * Implements ClearOrderStateAction by reading the repository's isCheckoutAllowed property and
 * discarding the value it reads.
 */
package checkout2

import shoppingcart.repository.ShoppingCartRepositoryApi

internal class ClearOrderStateActionImpl(
    private val orderRepository: ShoppingCartRepositoryApi
) : ClearOrderStateAction {
    override suspend fun invoke() {
        orderRepository.isCheckoutAllowed
    }
}
