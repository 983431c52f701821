/*
 * Holds no state: it sends scope.e, scope.c.d and 8f to v_2.a, then pairs scope.d and scope.f with
 * scope.c.c and scope.c.e through c0_2.b.
 */
package app.reorder.ui

import common.c0_2
import common.c_2
import common.v_2

object CenterConstraintBlock : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        val ref = scope.c
        v_2.a(scope.e, ref.d, 8f, 4)
        c0_2.b(scope.d, ref.c, 0.0f, 6)
        c0_2.b(scope.f, ref.e, 0.0f, 6)
    }
}
