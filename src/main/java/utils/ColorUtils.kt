package utils

import androidx.compose.ui.graphics.toArgb
import app.ui.compose2.ThemeColors

object ColorUtils {
    /** The app's highlight color (ThemeColors.highlightColor) as an ARGB int, for views. */
    fun highlightColor(): Int = ThemeColors.highlightColor.toArgb()
}
