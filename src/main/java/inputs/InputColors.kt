/*
 * Only the text colours and the unfocused and error borders come from Palette. The focused border,
 * labels, cursor and all other colours keep OutlinedTextFieldDefaults' values.
 */
package inputs

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import palette.Palette

/** The colours of the money-card forms' outlined input fields. */
object InputColors {
    @Composable
    fun textFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Palette.textPrimary,
        unfocusedTextColor = Palette.textPrimary,
        unfocusedBorderColor = Palette.divider,
        errorBorderColor = Palette.error,
    )
}
