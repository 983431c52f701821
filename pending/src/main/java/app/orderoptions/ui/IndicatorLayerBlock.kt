/*
 * Sets the indicator layer transform for one segment. Scale on both axes comes from progressState,
 * while the pivot and the shift depend on the segment's position. The first segment pivots on its
 * left edge and moves right by offsetState. The last pivots on its right edge and moves left by
 * the same amount. Middle segments pivot at the centre with no shift.
 */
package app.orderoptions.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp

class IndicatorLayerBlock(
    private val index: Int,
    private val state: SegmentedControlState,
    private val progressState: State<Float>,
    private val offsetState: State<Dp>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        val progress: Float = this.progressState.value
        graphicsLayerScope.scaleX = progress
        graphicsLayerScope.scaleY = progress
        val indx = this.index
        var transformOrigin: Float = 0.0f
        // The first and last segments scale towards their outer edge
        var transformOriginX: Float = if (indx == 0) {
            0.0f
        } else {
            if (indx == state.getSegmentCount() - 1) {
                1.0f
            } else {
                0.5f
            }
        }
        graphicsLayerScope.transformOrigin = TransformOrigin(
            transformOriginX,
            0.5f
        )
        // Example: an offset of 4.dp at density 2 gives +8px for index 0 and -8px for the last
        // segment. With a single segment only this first case runs.
        if (indx == 0) {
            var pX: Float = with(graphicsLayerScope) { offsetState.value.toPx() }
            graphicsLayerScope.translationX = pX
            return
        }
        if (indx == state.getSegmentCount() - 1) {
            transformOrigin = -with(graphicsLayerScope) { offsetState.value.toPx() }
        }
        graphicsLayerScope.translationX = transformOrigin
    }
}
