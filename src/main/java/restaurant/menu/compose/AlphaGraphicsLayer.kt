/*
 * Sets the alpha given at construction on each GraphicsLayerScope it is applied to.
 */
package restaurant.menu.compose

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaGraphicsLayer(private val alpha: Float) : Function1<GraphicsLayerScope, Unit> {

    override operator fun invoke(drawScope: GraphicsLayerScope) {
        drawScope.alpha = alpha
    }
}
