/*
 * Holds no state: each call passes scope.g, scope.c.f, 0.0f and 6 to v_2.a.
 */
package app.reorder.ui

import common.c_2
import common.v_2

object BottomConstraintBlock : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        v_2.a(scope.g, scope.c.f, 0.0f, 6)
    }
}
