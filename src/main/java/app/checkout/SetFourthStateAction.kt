/*
 * Writes every TextFieldValue it receives into the held state, so the state always holds the
 * latest edit.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SetFourthStateAction(private val state: MutableState<TextFieldValue>) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        state.value = value
    }
}
