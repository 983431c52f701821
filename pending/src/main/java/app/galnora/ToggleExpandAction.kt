package app.galnora

import androidx.compose.runtime.MutableState
import common.o_2

class ToggleExpandAction(
    val isExpandedState: MutableState<Boolean>,
    val measureCache: o_2
) : () -> Unit {

    override fun invoke() {
        isExpandedState.value = !isExpandedState.value
        // The cache flag is set on every toggle, in either direction.
        measureCache.d = true
    }
}
