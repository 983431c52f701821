/*
 * Delegates layout to measurer: f measures the children into a fresh placeable map and returns a
 * packed size, then e places them inside layout using that same map.
 */
package app.restaurant.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import common.o_2
import common.y_2

class RestaurantMeasurePolicy(
    private val sizeState: MutableState<*>,
    private val measurer: y_2,
    private val constraints: o_2,
    private val layoutState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Measuring and placing share the same placeable map.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Read only so that a change to this state reruns measurement.
        sizeState.value
        val size = measurer.f(constraints, layoutDirection, this@RestaurantMeasurePolicy.constraints, measurables, placeableMap)
        layoutState.value
        // Width is the high 32 bits and height the low 32; e.g. (300 shl 32) or 200 gives 300 by
        // 200.
        return layout((size shr 32).toInt(), (size and 4294967295L).toInt()) {
            measurer.e(this, measurables, placeableMap)
        }
    }
}
