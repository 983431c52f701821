package app.order.confirmation

import androidx.compose.runtime.MutableState
import common.o_2
import common.y_2
import v2.u1_2
import v2.v0_2
import v2.w0_2
import v2.x0_2
import v2.y0_2

internal class FooterDetailsMeasurePolicy(private val headerState: MutableState<*>, private val measureHelper: y_2, private val constraintState: o_2, private val footerState: MutableState<*>) : w0_2 {
    @Suppress("ObjectLiteralToLambda")
    override fun y0_2.i(measurables: List<v0_2>, constraints: Long): x0_2 {
        // measureHelper.f fills this map and measureHelper.e places from it, so both must share
        // one instance.
        val placeableMap = LinkedHashMap<v0_2, u1_2>()
        // Read only so that changes of the state trigger a new measure pass
        headerState.value
        val size = measureHelper.f(constraints, layoutDirection, constraintState, measurables, placeableMap)
        // Also read so footer state changes force a new measure pass.
        footerState.value
        // size packs two 32-bit values: upper half first, lower half second, e.g. (200 shl 32) or
        // 80.
        return y0_2.G1(this, (size shr 32).toInt(), (size and 0xffffffffL).toInt()) { placementScope: u1_2.a_2 ->
            measureHelper.e(placementScope, measurables, placeableMap)
        }
    }
}
