package grouppage

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleLayerBlock(val scale: Float) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        // 1 * scale equals scale; for example, a scale of 0.5f sets alpha to 0.5f.
        layer.alpha = 1 * scale
    }
}
