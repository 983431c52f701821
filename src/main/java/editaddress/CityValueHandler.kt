/*
 * Stores each new text field value in the given state with no search, unlike CityChangeHandler.
 */
package editaddress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class CityValueHandler(
    private val state: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        state.value = it
    }
}
