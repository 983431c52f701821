/*
 * Measures a layout's children with a ConstraintLayout Measurer2. measure reads measureState, then
 * lets the measurer size the children against measureCache and record each Placeable in a map. It
 * then reads offsetState and reports the measured size with a CardPlacementBlock that places from
 * that same map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.galnora

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class CardMeasurePolicy(
    val measureState: MutableState<*>,
    val measurer: Measurer2,
    val measureCache: ConstraintSetForInlineDsl,
    val offsetState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A fresh map each pass keeps Placeables from an earlier pass out of this pass's
        // placement.
        val placementInstance = LinkedHashMap<Measurable, Placeable>()
        // Reading the states makes this measure pass observe their changes.
        measureState.value
        val measuredSize = measurer.performMeasure(constraints, layoutDirection, measureCache, measurables, placementInstance, androidx.constraintlayout.core.widgets.Optimizer.OPTIMIZATION_STANDARD)
        offsetState.value
        return layout(
            measuredSize.width,
            measuredSize.height,
            placementBlock = CardPlacementBlock(measurer, measurables, placementInstance)
        )
    }
}
