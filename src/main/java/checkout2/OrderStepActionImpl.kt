/*
 * Implements OrderStepAction by calling refreshCart(false) on the shopping-cart repository each
 * time it is invoked.
 */
package checkout2

import shoppingcart.repository.ShoppingCartRepositoryApi

internal class OrderStepActionImpl(
    private val orderRepository: ShoppingCartRepositoryApi
) : OrderStepAction {
    override suspend fun invoke() {
        orderRepository.refreshCart(false)
    }
}
