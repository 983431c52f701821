/*
 * Stores each incoming TextFieldValue in the held state, overwriting the previous text and
 * selection in one assignment.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SetSecondStateAction(private val state: MutableState<TextFieldValue>) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        state.value = value
    }
}
