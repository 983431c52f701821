package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Text field states for the checkout's Java-side composition lambdas, which cannot call the text
 * field value's Kotlin-only constructors.
 */
object TextFieldStates {

    /** A text field value holding [text], with the cursor at its start. */
    @JvmStatic
    fun textFieldValue(text: String?): TextFieldValue = TextFieldValue(text.orEmpty())

    /** A state holding a text field value of [text]. */
    @JvmStatic
    fun textFieldValueState(text: String?): MutableState<TextFieldValue> = mutableStateOf(textFieldValue(text))
}
