/*
 * Builds a decoration box for a country code field: the country's flag followed by the suffix, a
 * down-arrow icon and an outlined container. Everything is drawn in the disabled style and never
 * in the error state.
 */
package app.checkout

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

fun textFieldDecorator(
    helperText: CountryInfo?,
    suffix: String,
    interactionSource: MutableInteractionSource,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    val flag = helperText?.flag ?: ""
    val countryCodeText = "$flag $suffix"
    OutlinedTextFieldDefaults.DecorationBox(
        value = countryCodeText,
        innerTextField = innerTextField,
        enabled = false,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        trailingIcon = { Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null) },
        contentPadding = PaddingValues(6.dp, 12.dp, 6.dp, 12.dp),
        container = {
            OutlinedTextFieldDefaults.Container(
                enabled = false,
                isError = false,
                interactionSource = interactionSource,
            )
        },
    )
}
