/*
 * When invoked on a c_2 scope, it passes the scope's e with parentRef.d to v_2.a, then the scope's
 * f with its c.e to c0_2.b, each with 0.0f and 6.
 */
package app.checkout

import common.c0_2
import common.c_2
import common.d_2
import common.v_2

public class ConstraintAnchorAction(private val parentRef: d_2) :
    (c_2) -> Unit {

    override fun invoke(constrainScope: c_2) {
        v_2.a(constrainScope.e, parentRef.d, 0.0f, 6)
        c0_2.b(constrainScope.f, constrainScope.c.e, 0.0f, 6)
    }
}
