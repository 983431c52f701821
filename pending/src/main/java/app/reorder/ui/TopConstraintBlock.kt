/*
 * Passes scope.e with parentRef.f and 24f to v_2.a, then pairs scope.d and scope.f with scope.c.c
 * and scope.c.e through c0_2.b.
 */
package app.reorder.ui

import common.c0_2
import common.c_2
import common.d_2
import common.v_2

class TopConstraintBlock(val parentRef: d_2) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        v_2.a(scope.e, parentRef.f, 24f, 4)
        val ref = scope.c
        c0_2.b(scope.d, ref.c, 0.0f, 6)
        c0_2.b(scope.f, ref.e, 0.0f, 6)
    }
}
