package app.search.ui2

import sdk.init.m1_2

/** Layer block that hands a fixed value to the graphics layer of the search field row. */
class GraphicsLayerAlphaBlock(val alpha: Float) : (m1_2) -> Unit {
    override fun invoke(graphicsLayer: m1_2) {
        // The value is fixed at construction, so a changed value needs a new block.
        graphicsLayer.b(alpha)
    }
}
