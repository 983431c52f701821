package app.search.ui2

import androidx.compose.ui.graphics.GraphicsLayerScope

/** Layer block that hands a fixed value to the graphics layer of the search field row. */
class GraphicsLayerAlphaBlock(val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // The value is fixed at construction, so a changed value needs a new block.
        graphicsLayer.alpha = alpha
    }
}
