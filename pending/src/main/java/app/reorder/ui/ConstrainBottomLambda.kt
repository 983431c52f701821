package app.reorder.ui

import common.c_2
import common.v_2

/**
 * Stateless object, so one shared instance is enough for every caller.
 */
object ConstrainBottomLambda : (c_2) -> Unit {
    override fun invoke(constraintScope: c_2) {
        constraintScope.run {
            v_2.a(constraintScope.g, constraintScope.c.f, 0.0f, 6)
        }
    }
}
