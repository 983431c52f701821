package app.order.confirmation

import androidx.compose.runtime.MutableState
import common.o_2

internal class ToggleAction(private val toggleState: MutableState<Boolean>, private val constraintState: o_2) : () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
        // Each flip also sets constraintState.d, so the two always change together.
        constraintState.d = true
    }
}
