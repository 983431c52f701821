/*
 * Sets a graphics layer's alpha to the fixed value given at construction.
 */
package app.dinein.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerFloatBlock(val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.alpha = this.alpha
    }
}
