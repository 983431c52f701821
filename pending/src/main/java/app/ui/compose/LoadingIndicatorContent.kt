/*
 * Calls re_2.a with a 22f size from p3_2.m, the c3_2.f color and 2f. It reads no state, so every
 * call passes the same values apart from composer.
 */
package app.ui.compose

import app.ui.shared.p3_2
import app.lambdas.re_2
import app.groceries.ui.c3_2
import x.n0_2

class LoadingIndicatorContent : (n0_2, androidx.compose.runtime.r_2, Int) -> Unit {
    override fun invoke(scope: n0_2, composer: androidx.compose.runtime.r_2, other: Int) {
        val color = c3_2.f
        re_2.a(p3_2.m(x1.j_2.a_2.a, 22f), color, 2f, 0L, 0, 0.0f, composer, 438, 56)
    }
}
