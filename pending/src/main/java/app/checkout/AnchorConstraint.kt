/*
 * Applies one c4.v_2.a call that pairs scope.e with anchor.f, using 16f and 4.
 */
package app.checkout

import common.c_2
import common.d_2

internal class AnchorConstraint(private val anchor: d_2) : Function1<c_2, Unit> {
    override fun invoke(scope: c_2) {
        c4.v_2.a(scope.e, anchor.f, 16f, 4)
    }
}
