package app.address.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Index 0 assigns into the state; any other index calls target as a callback. A target of the
 * wrong type throws ClassCastException on the first edit.
 */
class StateUpdater(
    private val target: Any, // Either a MutableState<TextFieldValue> or a (TextFieldValue) -> Unit callback
    private val index: Int, // 0 writes into the state, any other value forwards to the callback
) : (TextFieldValue) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(newValue: TextFieldValue) {
        when (index) {
            0 -> {
                (target as MutableState<TextFieldValue>).value = newValue
            }
            else -> {
                (target as (TextFieldValue) -> Unit).invoke(newValue)
            }
        }
    }
}
