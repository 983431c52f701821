/*
 * Draws the given text with the given style inside a button row, as a plain wrapper over Material3
 * Text.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun RowScope.ButtonTextContent(text: String, style: TextStyle) {
    Text(
        text = text,
        style = style
    )
}
