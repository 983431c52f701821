package grouppage

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerElevation(
    val elevation: Float
) : Function1<GraphicsLayerScope, Unit> {
    /**
     * Applies the stored elevation on every invocation.
     */
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = elevation
    }
}
