/*
 * Click action that flips the boolean state and marks the inline constraint set as dirty, so the
 * set is treated as changed.
 */
package app.restaurants.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleStateAction(
    private val state: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {

    override fun invoke() {
        state.value = !state.value
        constraintSet.knownDirty = true
    }
}
