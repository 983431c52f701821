/*
 * Wraps a caller-supplied inner text field in a Material 3 decoration box that adds a search
 * placeholder, a trailing icon, a 12 dp rounded shape and 16 dp horizontal padding. The caller
 * owns the text: textFieldValue feeds both the box and the trailing icon, and onValueChange goes
 * only to the icon.
 */
package app.groceries.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Decoration of the restaurant search field: placeholder and trailing icon
 * around [innerTextField].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTextFieldContent(
    textFieldValue: TextFieldValue,
    enabled: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    innerTextField: @Composable () -> Unit
) {
    // All four container colors share e2.x0_2.f and all four indicator colors share e2.x0_2.k. As
    // a result, focus, disabled and error states look the same apart from the cursor color.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = e2.x0_2.f,
        unfocusedContainerColor = e2.x0_2.f,
        disabledContainerColor = e2.x0_2.f,
        errorContainerColor = e2.x0_2.f,
        cursorColor = GroceriesColors.TextPrimary,
        errorCursorColor = GroceriesColors.Error,
        focusedIndicatorColor = e2.x0_2.k,
        unfocusedIndicatorColor = e2.x0_2.k,
        disabledIndicatorColor = e2.x0_2.k,
        errorIndicatorColor = e2.x0_2.k,
    )

    // The box only draws around innerTextField, so the value passed here must match what the inner
    // field shows for the placeholder to appear only while the text is empty. isError is fixed to
    // false and no visual transformation is applied.
    TextFieldDefaults.DecorationBox(
        value = textFieldValue.text,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = remember { MutableInteractionSource() },
        isError = false,
        placeholder = { SearchPlaceholder() },
        trailingIcon = { SearchTrailingIcon(textFieldValue, onValueChange) },
        shape = RoundedCornerShape(12.dp),
        colors = colors,
        contentPadding = PaddingValues(horizontal = 16.dp),
    )
}
