/*
 * Makes two calls on the scope, one with the parent's c and one with anchor.d, both using 0f and
 * 6.
 */
package app.checkout

import common.c_2
import common.d_2

internal class ChainBottomConstraint(private val anchor: d_2) : Function1<c_2, Unit> {
    override fun invoke(scope: c_2) {
        c4.c0_2.b(scope.d, scope.c.c, 0f, 6)
        c4.v_2.a(scope.e, anchor.d, 0f, 6)
    }
}
