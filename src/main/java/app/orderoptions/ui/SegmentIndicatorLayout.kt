package app.orderoptions.ui

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable

/**
 * Placement for the segment control: the indicator is placed at the animated selection offset,
 * then the segment row is placed over it at the origin.
 */
internal class SegmentIndicatorLayout<T>(
    private val contentPlaceable: Placeable,
    private val segments: List<SegmentData<T>>,
    private val indicatorPlaceable: Placeable,
    private val selectionOffset: State<Float>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Integer division, so an empty segments list throws. The indicator is measured at
            // this same width, keeping it exactly one segment wide.
            val itemWidth = contentPlaceable.width / segments.size

            // Calculate position based on selection offset
            val currentItemOffset = (selectionOffset.value * itemWidth).toInt()

            // Placed before the row so the row draws over it. Example: width 300, three segments,
            // offset 1.5 gives itemWidth 100 and x = 150.
            indicatorPlaceable.place(currentItemOffset, 0)
            contentPlaceable.place(0, 0)
        }
    }
}
