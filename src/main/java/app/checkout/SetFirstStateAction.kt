/*
 * Callback that writes each new TextFieldValue straight into the held state, replacing text and
 * selection together.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SetFirstStateAction(private val state: MutableState<TextFieldValue>) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        state.value = value
    }
}
