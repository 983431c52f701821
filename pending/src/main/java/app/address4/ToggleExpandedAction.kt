package app.address4

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleExpandedAction(
    private val expandedState: MutableState<Boolean>,
    private val sheetState: ConstraintSetForInlineDsl
): Function0<Unit> {
    override fun invoke() {
        val state = expandedState
        // Inverting writes a new value on every call, so readers of this state rerun. knownDirty
        // becomes true each time.
        state.value = !state.value
        sheetState.knownDirty = true
    }
}
