/*
 * Implements OrderStepAction2 by calling setPending(false) on the shopping-cart repository each
 * time it is invoked.
 */
package checkout2

import shoppingcart.repository.ShoppingCartRepositoryApi

internal class OrderStepAction2Impl(
    private val orderRepository: ShoppingCartRepositoryApi
) : OrderStepAction2 {
    override suspend fun invoke() {
        orderRepository.setPending(false)
    }
}
