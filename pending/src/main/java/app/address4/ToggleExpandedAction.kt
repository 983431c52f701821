package app.address4

import androidx.compose.runtime.MutableState

class ToggleExpandedAction(
    private val expandedState: MutableState<Boolean>,
    private val sheetState: c4.o_2
): Function0<Unit> {
    override fun invoke() {
        val state = expandedState
        // Inverting writes a new value on every call, so readers of this state rerun. d becomes
        // true each time.
        state.value = !state.value
        sheetState.d = true
    }
}
