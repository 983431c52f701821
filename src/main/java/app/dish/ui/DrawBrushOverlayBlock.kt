/*
 * Draw block that paints the node's content and then, while the visibility state is true, covers
 * the whole area with the given brush.
 */
package app.dish.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DrawBrushOverlayBlock(
    private val brush: Brush,
    private val isVisibleState: MutableState<Boolean>
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(innerDrawScope: ContentDrawScope) {
        with(innerDrawScope) {
            // Content is drawn first so the rectangle lands on top. Reading the state here ties
            // redraws to its changes.
            drawContent()

            if (isVisibleState.value) {
                drawRect(
                    brush,
                    blendMode = BlendMode.SrcOver
                )
            }
        }
    }
}
