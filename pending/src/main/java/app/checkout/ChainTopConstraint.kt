/*
 * Pairs scope.e with the parent's d, then pairs scope.d with anchor.e using 6f and 4.
 */
package app.checkout

import common.c_2
import common.d_2

internal class ChainTopConstraint(private val anchor: d_2) : Function1<c_2, Unit> {
    override fun invoke(scope: c_2) {
        c4.v_2.a(scope.e, scope.c.d, 0f, 6)
        c4.c0_2.b(scope.d, anchor.e, 6f, 4)
    }
}
