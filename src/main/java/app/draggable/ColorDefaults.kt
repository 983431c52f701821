/*
 * Static composition local for content color, defaulting to gray.
 */
package app.draggable

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

internal object ColorDefaults {
    val LocalContentColor = staticCompositionLocalOf { Color.Gray }
}
