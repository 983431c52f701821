/*
 * Wraps a fixed color as a ColorProducer that returns it on every call.
 */
package app.draggable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

internal class ColorHolder(val color: Color) : ColorProducer {
    override fun invoke(): Color = color
}
