package theme

import androidx.compose.ui.graphics.Color
import app.groceries.ui.ColorTokens

/**
 * Colours of text and the lines between text rows, taken from the app's colour tokens.
 */
object TextColor {
    val Primary: Color get() = ColorTokens.textPrimary
    val Secondary: Color get() = ColorTokens.textSecondary
    val Link: Color get() = ColorTokens.link
    /** The dot between items of an info line, drawn in the secondary text colour. */
    val Bullet: Color get() = ColorTokens.textSecondary
    val Divider: Color get() = ColorTokens.divider
}
