// Reads the inline ConstraintLayout state (dirty flag, measurer), which is internal to constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.reorder.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.core.widgets.Optimizer

class MeasureLayoutPolicy(
    private val toggleState: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val layoutState: ConstraintSet,
    private val remeasureState: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Filled by the measure call and read back during placement, so both use the same
        // placeables in insertion order.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading the state makes this measure pass depend on it
        toggleState.value
        val layoutDir = layoutDirection
        val size = measurer.performMeasure(constraints, layoutDir, layoutState, measurables, placeables, Optimizer.OPTIMIZATION_STANDARD)
        // Read after measuring, so a change to this state also makes this pass run again.
        remeasureState.value
        // The layout takes the measured width and height.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
