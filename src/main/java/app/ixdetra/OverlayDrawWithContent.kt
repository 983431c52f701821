/*
 * Draws the composable's content first, then multiplies the brush over its full bounds, which
 * darkens the content wherever the brush is dark.
 */
package app.ixdetra

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class OverlayDrawWithContent(private val brush: Brush) :
    (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawRect(brush, blendMode = BlendMode.Multiply)
    }
}
