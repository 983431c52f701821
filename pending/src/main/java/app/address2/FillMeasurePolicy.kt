package app.address2

import v2.v0_2
import v2.w0_2
import v2.x0_2
import v2.y0_2

// Takes the maximum size of the incoming constraints and places nothing.
object FillMeasurePolicy : w0_2 {
    override fun i(
        scope: y0_2,
        measurables: List<v0_2>,
        constraints: Long,
    ): x0_2 {
        // UserAddressQuery variant 0 returns Unit, serving as an empty placement block.
        return y0_2.G1(scope, w3.a_2.j(constraints), w3.a_2.i(constraints), UserAddressQuery(0))
    }
}
