/*
 * Flips the expanded state and flags measureCache as dirty, so the constraint layout treats its
 * constraints as changed on the next measure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.galnora

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleExpandAction(
    val isExpandedState: MutableState<Boolean>,
    val measureCache: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        isExpandedState.value = !isExpandedState.value
        measureCache.knownDirty = true
    }
}
