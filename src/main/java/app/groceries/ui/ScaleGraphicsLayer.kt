/*
 * A GraphicsLayerScope block that sets one fixed scale on both axes; for example, 0.9 shrinks
 * content to 90% in each direction.
 */
package app.groceries.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleGraphicsLayer(
    private val scale: Float,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.scaleX = scale
        layerScope.scaleY = scale
    }
}
