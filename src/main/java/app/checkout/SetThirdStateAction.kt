/*
 * Passes each TextFieldValue straight into the held state. No filtering is done, so every edit is
 * kept as given.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SetThirdStateAction(private val state: MutableState<TextFieldValue>) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        state.value = value
    }
}
