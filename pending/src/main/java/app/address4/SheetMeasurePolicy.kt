/*
 * Measures the sheet's children through density.f, which fills a measurable-to-placeable map and
 * returns a packed size, then places them through density.e using that same map. It reads both
 * states during measure so that writes to them trigger a remeasure.
 */
package app.address4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class SheetMeasurePolicy(
    private val widthState: MutableState<Unit>,
    private val density: c4.y_2,
    private val layoutDirection: c4.o_2,
    private val heightState: MutableState<Boolean>
) : MeasurePolicy {
    class PlacementBlock(
        private val density: c4.y_2,
        private val measurables: List<Measurable>,
        private val map: LinkedHashMap<Measurable, Placeable>
    ) : Function1<Placeable.PlacementScope, Unit> {
        override fun invoke(receiver: Placeable.PlacementScope) {
            density.e(receiver, measurables, map)
        }
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled during measure and read again by PlacementBlock, so both phases see the same
        // placeables.
        val linkedHashMap = LinkedHashMap<Measurable, Placeable>()
        // Read only to subscribe this measure pass to the state
        widthState.value
        val direction = layoutDirection
        val constraintSet = this@SheetMeasurePolicy.layoutDirection
        val size = density.f(
            constraints,
            direction,
            constraintSet,
            measurables,
            linkedHashMap
        )
        // Read only to subscribe this measure pass to the state
        heightState.value
        // The Long packs the width in its upper 32 bits and the height in its lower 32 bits, so
        // 0x00000064000000C8 gives width 100 and height 200.
        return layout(
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            placementBlock = PlacementBlock(density, measurables, linkedHashMap)
        )
    }

}
