package app.reorder.ui

import common.c0_2
import common.c_2
import common.v_2

/**
 * Stateless object, so one instance serves every use of this constraint block.
 */
object ConstrainTopLambda : (c_2) -> Unit {
    override fun invoke(constrainScope: c_2) {
        constrainScope.run {
            v_2.a(constrainScope.e, constrainScope.c.d, 16f, 4)
            c0_2.b(constrainScope.d, constrainScope.c.c, 0.0f, 6)
        }
    }
}
