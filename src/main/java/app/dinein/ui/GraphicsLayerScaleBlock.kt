/*
 * Applies its stored value as the graphics layer's alpha each time the layer block runs.
 */
package app.dinein.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerScaleBlock(val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.alpha = this.alpha
    }
}
