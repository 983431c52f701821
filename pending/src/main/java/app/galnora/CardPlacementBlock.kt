package app.galnora

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import common.y_2

class CardPlacementBlock(
    val measurer: y_2,
    val measurables: List<Measurable>,
    val placementInstance: LinkedHashMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // This relies on the map filled in the same measure pass; it is empty until then.
        measurer.e(scope, measurables, placementInstance)
    }
}
