// Reads the inline ConstraintLayout state (dirty flag, measurer), which is internal to constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.reorder.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleStateAction(
    private val toggleState: MutableState<Boolean>,
    private val layoutState: ConstraintSetForInlineDsl
) : Function0<Unit> {

    override fun invoke() {
        toggleState.value = !toggleState.value
        // layoutState.knownDirty is set on every call, whichever way the toggle flips.
        layoutState.knownDirty = true }
}
