/*
 * Runs the placement step of a measure pass: invoke asks the measurer to lay out the measurables
 * from the Placeables that performMeasure stored in the shared map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.galnora

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class CardPlacementBlock(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placementInstance: LinkedHashMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placementInstance) }
    }
}
