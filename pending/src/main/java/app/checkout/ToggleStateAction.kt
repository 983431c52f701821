package app.checkout

import androidx.compose.runtime.MutableState
import common.o_2

public class ToggleStateAction(
    private val expandedState: MutableState<Boolean>,
    private val sheetState: o_2
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
        // The sheet flag is set on every toggle, whether opening or closing.
        sheetState.d = true
    }
}
