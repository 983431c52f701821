/*
 * Wraps one fixed color as a ColorProducer that returns it each time.
 */
package app.draggable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

internal class ColorValue(val color: Color) : ColorProducer {
    override fun invoke(): Color = color
}
