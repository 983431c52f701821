/*
 * Handles a RestaurantError passed as an untyped value. Age restriction navigates back. Minimum
 * not reached or a closed restaurant forwards the held event only if it is a dialog event. Not
 * found adds nothing, and all three paths then call onDone.
 */
package app.groceries.ui

import app.restaurant.menu.RestaurantEvent
import restaurant.menu.compose.RestaurantError

class ActionEventHandler(
    private val onBack: () -> Unit,
    private val result: RestaurantEvent?,
    private val onResult: (RestaurantEvent.RestaurantDialog) -> Unit,
    private val onDone: () -> Unit
) : Function1<Any?, Unit> {
    override fun invoke(error: Any?) {
        // Any value that is not a RestaurantError makes this cast throw before any callback runs.
        val it = error as RestaurantError
        if (it is RestaurantError.AgeRestriction) {
            onBack()
        } else if (it is RestaurantError.MinimumNotReached || it is RestaurantError.RestaurantClosed) {
            val dialogEvent = if (result is RestaurantEvent.RestaurantDialog) result else null
            if (dialogEvent != null) {
                onResult(dialogEvent)
            }
        } else if (it !is RestaurantError.RestaurantNotFound) {
            // Any other RestaurantError subtype throws here, so onDone is not called.
            throw NoWhenBranchMatchedException()
        }
        onDone()
    }
}
