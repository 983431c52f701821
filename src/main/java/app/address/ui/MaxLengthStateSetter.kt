/*
 * Stores each text field edit into the given state unless its text exceeds 120 characters, so the
 * field keeps its previous value.
 */
package app.address.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class MaxLengthStateSetter(
    private val state: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // Values longer than 120 characters are ignored
        if (newValue.text.length <= 120) {
            state.value = newValue
        }
    }
}
