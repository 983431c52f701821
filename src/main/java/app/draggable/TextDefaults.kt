/*
 * Forwards to the Material Surface with the given shape, background color, optional border and
 * elevation. The content color is derived from the background through contentColorFor.
 */
package app.draggable

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
fun renderText(
    modifier: Modifier = Modifier,
    shape: Shape,
    colorValue: Color,
    border: BorderStroke? = null,
    elevation: Dp,
    content: @Composable () -> Unit
) {
    androidx.compose.material.Surface(
        modifier,
        shape,
        colorValue,
        androidx.compose.material.contentColorFor(colorValue),
        border,
        elevation,
        content
    )
}
