/*
 * Makes the same c4.v_2.a call as AnchorConstraint. It also pairs scope.d with parent.c and
 * scope.f with parent.e, both at 0f.
 */
package app.checkout

import common.c_2
import common.d_2

internal class FullWidthConstraint(private val anchor: d_2) : Function1<c_2, Unit> {
    override fun invoke(scope: c_2) {
        c4.v_2.a(scope.e, anchor.f, 16f, 4)
        val parent = scope.c
        c4.c0_2.b(scope.d, parent.c, 0f, 6)
        c4.c0_2.b(scope.f, parent.e, 0f, 6)
    }
}
