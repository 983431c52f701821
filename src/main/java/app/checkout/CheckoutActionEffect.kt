package app.checkout

import kotlinx.coroutines.CoroutineScope
import validation.dishes.DishesAvailabilityValidationError

/**
 * Coroutine body that passes [error] to [onAction] once.
 * */
fun checkoutActionEffect(
    onAction: suspend (DishesAvailabilityValidationError) -> Unit,
    error: DishesAvailabilityValidationError,
): suspend CoroutineScope.() -> Unit = {
    onAction(error)
}
