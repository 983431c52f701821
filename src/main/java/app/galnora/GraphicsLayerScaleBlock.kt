/*
 * Scales a card's graphics layer evenly on both axes and picks its alpha from the expanded state.
 */
package app.galnora

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerScaleBlock(
    val cardIndex: Int,
    val scale: Float,
    val isExpanded: Boolean
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.scaleX = scale
        graphicsLayerScope.scaleY = scale
        // When expanded, every card except index 0 fades to 0.6. When collapsed, all cards stay
        // fully opaque.
        graphicsLayerScope.alpha = when {
            !isExpanded || cardIndex == 0 -> 1f
            else -> 0.6f
        }
    }
}
