/*
 * Click action that flips expandedState and sets knownDirty on the inline constraint set; the
 * file-level suppression lets that member be reached from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.checkout

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

public class ToggleStateAction(
    private val expandedState: MutableState<Boolean>,
    private val sheetState: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
        // This runs after the flip on every click, so each toggle marks the constraint set dirty
        // again.
        sheetState.knownDirty = true
    }
}
