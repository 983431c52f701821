/*
 * Places measured items in two columns, alternating by index, each stacked below earlier items in
 * its column.
 */
package app.groceries.ui

import androidx.compose.ui.layout.Placeable

class TwoColumnLayout(
    private val columnSpacing: Int,
    private val items: ArrayList<Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(layout: Placeable.PlacementScope) {
        val columnHeights =
            IntArray(2)
        items.forEachIndexed { index, placeable ->
            val column =
                index % 2
            // The second column starts at columnSpacing. For example, heights 100, 60, 50 place
            // item 2 at (0, 100).
            val xPosition =
                column * columnSpacing
            val yPosition =
                columnHeights[column]
            with(layout) { placeable.place(xPosition, yPosition, 0.0f) }
            columnHeights[column] += placeable.height
        }
    }
}
