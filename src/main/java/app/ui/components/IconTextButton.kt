/*
 * Draws a Material3 TextButton that holds a label and a decorative icon. The side the icon goes on
 * comes from iconPosition, and iconSpacing is the gap between icon and text. The horizontal and
 * vertical padding replace TextButton's default content padding.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.ui.compose.components.IconPosition

/** A text button with [icon] before or after [text] ([iconPosition]). */
@Composable
fun IconTextButton(
    text: String,
    textStyle: TextStyle,
    icon: ImageVector,
    onClick: () -> Unit,
    iconPosition: IconPosition = IconPosition.TRAILING,
    contentColor: Color = Color.Unspecified,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = 4.dp,
    iconSpacing: Dp = 4.dp,
) {
    // PaddingValues(horizontal, vertical) here replaces the button's default content padding on
    // all four sides.
    TextButton(onClick = onClick, contentPadding = PaddingValues(horizontalPadding, verticalPadding)) {
        // LEADING puts the icon and then the gap before the text. If the position is neither
        // LEADING nor TRAILING, only the text is drawn.
        if (iconPosition == IconPosition.LEADING) {
            // The icon has no content description, so the text alone is read out. An Unspecified
            // tint leaves the icon's own colours.
            Icon(icon, contentDescription = null, tint = contentColor)
            Spacer(Modifier.width(iconSpacing))
        }
        Text(text = text, style = textStyle)
        // TRAILING puts the gap first and then the icon after the text.
        if (iconPosition == IconPosition.TRAILING) {
            Spacer(Modifier.width(iconSpacing))
            Icon(icon, contentDescription = null, tint = contentColor)
        }
    }
}
