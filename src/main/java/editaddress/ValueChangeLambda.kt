package editaddress

import activation.update.UpdateUserDetailsBaseViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import update.presentation.UpdateUserDetailsEvent

/**
 * Shared one-argument callback: type 0 stores a text field value in its state,
 * any other type asks the view model to validate the named field.
 */
class ValueChangeLambda(
    private val target: Any,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            // A target or value of another type throws ClassCastException, so type 0 needs a text
            // field state, and every other type needs the view model and a string value.
            0 -> (target as MutableState<TextFieldValue>).value = value as TextFieldValue
            else -> (target as UpdateUserDetailsBaseViewModel).onAction(UpdateUserDetailsEvent.ValidateField(value as String))
        }
    }
}
