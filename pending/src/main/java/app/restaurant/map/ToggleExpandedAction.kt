package app.restaurant.map

import androidx.compose.runtime.MutableState
import common.o_2

/**
 * Actie: togglet de geëxpandeerde toestand van de kaart.
 */
class ToggleExpandedAction(
    private val expandedState: MutableState<Boolean>,
    private val constraintSet: o_2
) : () -> Unit {
    /**
     * Each call flips the flag, so two calls restore it. d is set to true every time and is never
     * cleared here.
     */
    override fun invoke() {
        expandedState.value = !expandedState.value
        constraintSet.d = true
    }
}
