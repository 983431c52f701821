package app.reorder.ui

import androidx.compose.runtime.MutableState
import common.o_2
import common.y_2
import v2.u1_2
import v2.v0_2
import v2.w0_2
import v2.x0_2
import v2.y0_2

class MeasureLayoutPolicy(
    private val toggleState: MutableState<Boolean>,
    private val measurer: y_2,
    private val layoutState: o_2,
    private val remeasureState: MutableState<*>
) : w0_2 {

    override fun i(measureScope: y0_2, measurables: List<v0_2>, constraints: Long): x0_2 {
        // Filled by the measure call and read back during placement, so both use the same
        // placeables in insertion order.
        val placeables = LinkedHashMap<v0_2, u1_2>()
        // Reading the state makes this measure pass depend on it
        toggleState.value
        val layoutDir = measureScope.layoutDirection
        val size = measurer.f(constraints, layoutDir, layoutState, measurables, placeables)
        // Read after measuring, so a change to this state also makes this pass run again.
        remeasureState.value
        // The measured size packs the width in the high 32 bits and the height in the low 32 bits
        return y0_2.G1(measureScope, (size shr 32).toInt(), (size and 0xffffffffL).toInt()) { placementScope: u1_2.a_2 ->
            measurer.e(placementScope, measurables, placeables)
        }
    }
}
