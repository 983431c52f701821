/*
 * A reusable GraphicsLayerScope block that sets the layer's alpha to the fixed value it was given.
 */
package restaurant.menu.compose

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerAlphaLambda(private val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alpha
    }
}
