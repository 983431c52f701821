/*
 * Holds two d_2 references and, when invoked, passes scope.e with startRef.f and scope.g with
 * endRef.d to v_2.a.
 */
package app.reorder.ui

import common.c_2
import common.d_2
import common.v_2

class PairConstraintBlock(
    val startRef: d_2,
    val endRef: d_2
) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        v_2.a(scope.e, startRef.f, 0.0f, 6)
        v_2.a(scope.g, endRef.d, 0.0f, 6)
    }
}
