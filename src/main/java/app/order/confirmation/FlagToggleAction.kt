// Reads the inline ConstraintLayout state (dirty flag, measurer), which is internal to constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.order.confirmation

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class FlagToggleAction(private val toggleState: MutableState<Boolean>, private val constraintState: ConstraintSetForInlineDsl) : () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
        // Set on every flip, so constraintState.knownDirty follows each toggle.
        constraintState.knownDirty = true
    }
}
