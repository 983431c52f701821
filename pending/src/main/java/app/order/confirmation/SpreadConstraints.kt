/*
 * Makes four helper calls, first pairing scope fields with the given anchors at offsets 0f and 4f,
 * then pairing two others with scope.c at 16f.
 */
package app.order.confirmation

import common.c0_2
import common.c_2
import common.d_2
import common.v_2

internal class SpreadConstraints(private val anchors: d_2) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        v_2.a(scope.e, anchors.d, 0f, 6)
        c0_2.b(scope.d, anchors.e, 4f, 4)
        val parent = scope.c
        val padding = 16f
        v_2.a(scope.g, parent.f, padding, 4)
        c0_2.b(scope.f, parent.e, padding, 4)
    }
}
