/*
 * Runs one order validation: it needs a user, then either validates the order or checks the cart,
 * then refreshes the cart items and sends an online update for the returned cart guid as a
 * completable state.
 */
package app.menu.usecases

import app.errors5.FallbackException
import app.flowstate.UiCompletableState
import app.flowstate.getOrThrow
import app.flowstate.toCompletableState
import app.errors2.ValidationError

class ValidateOrderCoroutine(
    private val useCase: ValidateOrderUseCase,
    private val justCheck : Boolean,
) {
    suspend fun execute(): UiCompletableState {
        // With no user it fails at once with FallbackException, before any validation or cart
        // call.
        val user = useCase.userProvider.getUser() ?: return UiCompletableState.Failed(FallbackException())

        when(justCheck){
            true -> useCase.orderValidator.validate()
            false -> {
                // A true cart result means the order is stopped, so it returns OrderStopped and
                // skips the items refresh and update.
                val cartRsp = useCase.cartValidator.validateCart()
                //stopOrder
                if (cartRsp) return UiCompletableState.Failed(ValidationError.OrderStopped)
            }
        }
        val orderTime = useCase.orderRepository.updateItems()
            .getOrThrow()
            .data
            .shoppingCartGuid
        return useCase.cartService.update(
            cartGuid = orderTime,
            isOnline = true
        ).toCompletableState()

    }
}
