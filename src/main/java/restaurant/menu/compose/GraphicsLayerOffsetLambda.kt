/*
 * A GraphicsLayerScope block that moves the layer vertically by the given offset, in pixels,
 * without changing layout.
 */
package restaurant.menu.compose

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerOffsetLambda(private val offset: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = offset
    }
}
