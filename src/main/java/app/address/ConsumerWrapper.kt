/*
 * Wraps a TextFieldValue callback, so each invoke passes the value unchanged to delegate.
 */
package app.address

import androidx.compose.ui.text.input.TextFieldValue

class ConsumerWrapper(val delegate: (TextFieldValue) -> Unit) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        delegate.invoke(value)
    }
}
