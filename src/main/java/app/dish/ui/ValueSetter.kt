/*
 * Writes each TextFieldValue it receives into the held state, replacing the previous value.
 */
package app.dish.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ValueSetter(@JvmField val stateSetter: MutableState<TextFieldValue>) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        stateSetter.value = it
    }
}
