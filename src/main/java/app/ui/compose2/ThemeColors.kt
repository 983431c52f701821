/*
 * Holds app-wide color constants, each built from a packed Long passed to Color.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.Color

object ThemeColors {
    val backgroundColor: Color = Color(4293650919L)
    val highlightColor: Color = Color(4294308849L)
    val textPrimary: Color = Color(4284313716L)
    val textSecondary: Color = Color(4279793650L)
}
