package app.order.confirmation

import androidx.compose.runtime.MutableState
import common.o_2

internal class FlagToggleAction(private val toggleState: MutableState<Boolean>, private val constraintState: o_2) : () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
        // Set on every flip, so constraintState.d follows each toggle.
        constraintState.d = true
    }
}
