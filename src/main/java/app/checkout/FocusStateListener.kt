/*
 * Keeps a Boolean state in step with focus: each focus event writes whether the element or one of
 * its children now holds focus.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateListener(
    private val focusedState: MutableState<Boolean>,
) : (FocusState) -> Unit {
    /**
     * Each focus change overwrites focusedState with focusState.hasFocus.
     */
    override fun invoke(focusState: FocusState) {
        focusedState.value = focusState.hasFocus
    }
}
