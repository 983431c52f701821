package grouppage

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerElevation(
    val alpha: Float
) : Function1<GraphicsLayerScope, Unit> {
    /**
     * Applies the stored alpha on every invocation.
     */
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = alpha
    }
}
