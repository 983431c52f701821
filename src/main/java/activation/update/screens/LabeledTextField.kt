/*
 * Draws one text field of a form with its label and an optional error line. The only state it
 * keeps is a focus flag; the value and its changes go through the caller. The flag lets onTap fire
 * once, when focus moves from in to out. maskInput swaps in password dots.
 */
package activation.update.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import styles.bodyTextStyle

/**
 * A labelled text field of the update-details form; a required field's label carries a star.
 * [onTap] is called when the field loses the focus it had (the user has been in the field).
 */
@Composable
fun LabeledTextField(
    labelText: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    isRequired: Boolean,
    isFieldError: Boolean,
    errorText: String?,
    enabled: Boolean,
    maskInput: Boolean,
    onTap: () -> Unit,
) {
    // The flag is remembered across recompositions so the previous focus state survives. It starts
    // false, so gaining focus never calls onTap.
    var isFocused by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        // maskInput only changes how the text is drawn. value and onValueChange still carry the
        // plain text.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().onFocusChanged {
                // The old flag is checked before it is updated. Trace: focusing in (false to true)
                // only sets the flag, and focusing out (true to false) calls onTap and then clears
                // it.
                if (isFocused && !it.isFocused) onTap()
                isFocused = it.isFocused
            },
            enabled = enabled,
            label = { Text(if (isRequired) "$labelText *" else labelText) },
            isError = isFieldError,
            visualTransformation = if (maskInput) PasswordVisualTransformation() else VisualTransformation.None,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
        // The error line shows whenever errorText is non-null, independent of isFieldError.
        if (errorText != null) {
            Text(errorText, Modifier.padding(start = 16.dp, top = 4.dp), style = bodyTextStyle(ColorTokens.error, 12.sp))
        }
    }
}
