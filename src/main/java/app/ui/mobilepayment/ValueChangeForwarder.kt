/*
 * Wraps a TextFieldValue callback in a class that forwards every value unchanged.
 */
package app.ui.mobilepayment

import androidx.compose.ui.text.input.TextFieldValue

private class ValueChangeForwarder(
    private val onValueChange: (TextFieldValue) -> Unit,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        onValueChange(value)
    }
}
