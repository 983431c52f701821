/*
 * Constraint block that passes the receiver's g and c.f, with 0.0f and 6, to v_2.a.
 */
package app.reorder.ui

import common.c_2
import common.v_2

object SummaryBarConstraints : (c_2) -> Unit {
    override fun invoke(constrainAs: c_2) {
        v_2.a(constrainAs.g, constrainAs.c.f, 0.0f, 6)
    }
}
