/*
 * Graphics layer block that sets the layer's alpha to the stored value, from 0 (transparent) to 1
 * (opaque).
 */
package app.dish.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlphaBlock(private val alpha: Float) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        with(graphicsLayerScope) { this.alpha = this@GraphicsLayerAlphaBlock.alpha }
    }
}
