/*
 * Lays children out in two equal columns, alternating left and right in list order, and stacks
 * each column from the top. Measuring fixes every child to half the maximum width and sums the
 * heights per column. Placing repeats the same alternation with running offsets, so positions
 * match the measured sums.
 */
package app.groceries.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class TwoColumnMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Integer division drops the remainder: a maxWidth of 301 gives columns of 150 and leaves
        // one pixel unused at the right.
        val columnWidth = constraints.maxWidth / 2

        // Only the width is fixed, and children keep the parent's height bounds.
        val childConstraints = constraints.copy(
            minWidth = columnWidth,
            maxWidth = columnWidth
        )

        val placeables = measurables.map { measurable ->
            measurable.measure(childConstraints)
        }

        // Children alternate between the two columns; the layout is as tall as the taller column.
        val columnHeights = IntArray(2) { 0 }
        placeables.forEachIndexed { index, placeable ->
            val columnIndex = index % 2
            columnHeights[columnIndex] += placeable.height
        }

        val totalHeight = columnHeights.maxOrNull() ?: constraints.minHeight
        // The height is capped at maxHeight but not raised to minHeight; for example, children of
        // 40, 30 and 50 give columns of 90 and 30, so the height is 90 before capping.
        val layoutHeight = totalHeight.coerceAtMost(constraints.maxHeight)

        return layout(constraints.maxWidth, layoutHeight) {
            var leftColumnY = 0
            var rightColumnY = 0

            // Index 0 goes left at y 0, index 1 goes right at y 0, and index 2 goes left below
            // index 0.
            placeables.forEachIndexed { index, placeable ->
                val columnIndex = index % 2
                val xPosition = columnIndex * columnWidth

                val yPosition = if (columnIndex == 0) {
                    leftColumnY
                } else {
                    rightColumnY
                }

                // placeRelative mirrors x in right-to-left layouts, so there the first child lands
                // on the right.
                placeable.placeRelative(xPosition, yPosition)

                if (columnIndex == 0) {
                    leftColumnY += placeable.height
                } else {
                    rightColumnY += placeable.height
                }
            }
        }
    }
}
