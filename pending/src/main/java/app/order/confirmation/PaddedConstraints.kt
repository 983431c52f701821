/*
 * Pairs two scope fields with fields of scope.c and passes each pair to a helper with padding 16f.
 */
package app.order.confirmation

import common.c0_2
import common.c_2
import common.v_2

@Suppress("ObjectLiteralToLambda")
internal object PaddedConstraints : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        val parent = scope.c
        val padding = 16f
        v_2.a(scope.e, parent.d, padding, 4)
        c0_2.b(scope.d, parent.c, padding, 4)
    }
}
