// Reads the inline ConstraintLayout state (dirty flag, measurer), which is internal to constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.order.confirmation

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

internal class FooterDetailsMeasurePolicy(private val headerState: MutableState<*>, private val measureHelper: Measurer2, private val constraintState: ConstraintSet, private val footerState: MutableState<*>) : MeasurePolicy {
    @Suppress("ObjectLiteralToLambda")
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // measureHelper.f fills this map and measureHelper.e places from it, so both must share
        // one instance.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Read only so that changes of the state trigger a new measure pass
        headerState.value
        val size = measureHelper.performMeasure(constraints, layoutDirection, constraintState, measurables, placeableMap, Optimizer.OPTIMIZATION_STANDARD)
        // Also read so footer state changes force a new measure pass.
        footerState.value
        // The layout takes the measured width and height.
        return layout(size.width, size.height) {
            with(measureHelper) { performLayout(measurables, placeableMap) }
        }
    }
}
