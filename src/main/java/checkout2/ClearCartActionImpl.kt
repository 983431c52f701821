/*
 * Implements ClearCartAction by returning the shopping-cart repository's isCheckoutEnabled value
 * as its result.
 */
package checkout2

import shoppingcart.repository.ShoppingCartRepositoryApi

internal class ClearCartActionImpl(
    private val orderRepository: ShoppingCartRepositoryApi
) : ClearCartAction {
    override suspend fun invoke(): Any? {
        return orderRepository.isCheckoutEnabled
    }
}
