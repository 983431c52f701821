package app.dish.ui

import androidx.compose.runtime.MutableState
import app.groceries.ui.RestaurantNavigator
import app.restaurant.menu.RestaurantMenuEvent
import app.groceries.menu.RestaurantInfoViewModel

/**
 * Callback that runs one of three actions chosen by [caseIndex]:
 *
 *  - 0: sets a flag state to true and stores the given text.
 *  - 1: turns a float delta into a whole-step change of the state's integer value.
 *  - other: reports a banner click when the argument is true, then opens the cart.
 */
class MultiActionCallback(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {

    /**
     * The argument types depend on caseIndex. A mismatch fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val isOpenState = firstArg as MutableState<Boolean>
            @Suppress("UNCHECKED_CAST")
            val textState = secondArg as MutableState<String>
            val text = p1 as String
            isOpenState.value = true
            textState.value = text
            Unit
        }

        1 -> {
            val controller = firstArg as l0.c1_2
            val newVal = p1 as Float
            val field = controller.b
            // A zero divisor gives a step of 0 instead of dividing by zero. For example, a delta
            // of 100f over 40 gives 2.5 before conversion to a whole step.
            val newIntVal = xe0.a_2.b(
                if (field.q() != 0) newVal / field.q() else 0.0f
            )
            val range = field.l()
            // The step is added to the current value, and the sum goes through field.k before it
            // is stored.
            val shifted = range + newIntVal
            val range2 = field.k(shifted)
            field.s.intValue = range2
            Unit
        }

        else -> {
            val viewModel = firstArg as RestaurantInfoViewModel
            val navigator = secondArg as RestaurantNavigator
            // Only a true argument reports the banner click. The cart opens either way.
            if (p1 as Boolean) {
                viewModel.handleEvent(RestaurantMenuEvent.OnBannerClicked)
            }
            navigator.openCart()
            Unit
        }
    }
}
