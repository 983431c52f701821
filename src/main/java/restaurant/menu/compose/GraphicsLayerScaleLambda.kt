/*
 * A GraphicsLayerScope block that applies one factor to both axes; for example, 0.5 halves the
 * drawn width and height.
 */
package restaurant.menu.compose

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerScaleLambda(private val scale: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
    }
}
