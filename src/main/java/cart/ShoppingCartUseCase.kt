package cart

import shoppingcart.repository.ShoppingCartRepositoryApi

/**
 * The shopping cart, as the account definitions hand it out: a use case over the cart repository.
 */
class ShoppingCartUseCase(val repository: ShoppingCartRepositoryApi)
