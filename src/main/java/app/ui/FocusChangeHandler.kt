/*
 * Copies the isFocused flag of each FocusState change into the given MutableState, so composables
 * reading it recompose when focus changes.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusChangeHandler(
    private val focusState: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        this.focusState.value = focusState.isFocused
    }
}
