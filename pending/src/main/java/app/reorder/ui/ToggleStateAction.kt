package app.reorder.ui

import androidx.compose.runtime.MutableState
import common.o_2

class ToggleStateAction(
    private val toggleState: MutableState<Boolean>,
    private val layoutState: o_2
) : Function0<Unit> {

    override fun invoke() {
        toggleState.value = !toggleState.value
        // layoutState.d is set on every call, whichever way the toggle flips.
        layoutState.d = true }
}
