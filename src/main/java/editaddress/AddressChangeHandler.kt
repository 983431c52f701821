/*
 * A text-change callback that accepts an edit only when it keeps the text within 120 characters.
 */
package editaddress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class AddressChangeHandler(
    private val state: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(res: TextFieldValue) {
        val length = res.annotatedString.text.length
        // Longer edits are dropped whole, not cut down; a paste that would reach 121 characters
        // leaves the previous value in place.
        if (length <= 120) {
            state.value = res
        }
    }
}
