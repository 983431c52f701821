/*
 * Measure policy that hands both measuring and placing to measurer: f measures the children into a
 * placeables map and returns the layout size packed into one Long, and e places them inside the
 * layout block. Both calls must see the same map, which is why it is created once per pass and
 * captured by the placement lambda.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import common.o_2
import common.y_2

class ContentMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: y_2,
    private val constraintSet: o_2,
    private val remeasureRequester: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A fresh map on each pass, so e never places children left over from an earlier
        // measurement.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // The states are read so that a change to them measures the layout again.
        contentTracker.value
        val layoutSize = measurer.f(constraints, layoutDirection, constraintSet, measurables, placeables)
        remeasureRequester.value
        // The high 32 bits of layoutSize become the width and the low 32 bits the height; for
        // example 0x0000006400000032 gives a 100 by 50 layout.
        return layout((layoutSize shr 32).toInt(), (layoutSize and 0xffffffffL).toInt()) {
            measurer.e(this, measurables, placeables)
        }
    }
}
