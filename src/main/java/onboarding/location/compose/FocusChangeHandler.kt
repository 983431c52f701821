/*
 * Focus callback that flips two flags. Gaining focus while focusedState is true clears that flag
 * and shows the clear button. Losing focus with blank text sets focusedState back to true and
 * hides the clear button.
 */
package onboarding.location.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

internal class FocusChangeHandler(
    private val focusedState: MutableState<Boolean>,
    private val clearButtonVisible: MutableState<Boolean>,
    private val textFieldValue: State<TextFieldValue>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused && focusedState.value) {
            focusedState.value = false
            clearButtonVisible.value = true
        }
        // Losing focus with non-blank text changes neither flag, so a visible clear button stays
        // visible.
        if (!focusState.isFocused) {
            if (textFieldValue.value.text.isBlank()) {
                focusedState.value = true
                clearButtonVisible.value = false
            }
        }
    }
}
