/*
 * Graphics layer block that applies the stored value as the layer's alpha, so 0.5 draws the layer
 * at half opacity.
 */
package app.dish.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerScaleBlock(private val scale: Float) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        with(graphicsLayerScope) {
            alpha = 1 * scale
        }
    }
}
