/*
 * Holds the validators, cart repository, payment source and user provider that
 * ValidateOrderCoroutine reads, and builds a fresh coroutine object for each set call.
 */
package app.menu.usecases

import app.cart.CartValidator
import app.cart.OrderValidator
import app.extensions.runCompletable
import app.user.UserProvider
import app.payments.usecases.PaymentsUpdateSource
import shoppingcart.repository.ShoppingCartRepositoryApi

class ValidateOrderUseCase(
    val cartValidator: CartValidator,
    val orderValidator: OrderValidator,
    val orderRepository: ShoppingCartRepositoryApi,
    val cartService: PaymentsUpdateSource,
    val userProvider: UserProvider,
) : FlagSetter {
    /**
     * The flag becomes justCheck: true only validates the order, false checks the cart and may
     * stop it.
     */
    override suspend fun set(request: Boolean) = runCompletable {
        ValidateOrderCoroutine(
            useCase = this@ValidateOrderUseCase,
            justCheck = request,
        ).execute()
    }
}
