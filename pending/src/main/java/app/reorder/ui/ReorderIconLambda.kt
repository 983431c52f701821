/*
 * Calls re_2.a once, passing x0_2.f and a modifier that p3_2.m builds with 25f and that scope.a
 * then adjusts. The other arguments are zeros, with flags 48 and 60.
 */
package app.reorder.ui

import androidx.compose.runtime.r_2
import sdk.init.x0_2
import app.ui.shared.m3_2
import app.ui.shared.p3_2
import app.lambdas.re_2
import x.n0_2

class ReorderIconLambda(val scope: m3_2) :
    (n0_2, r_2, Int) -> Unit {
    
    override fun invoke(
        columnScope: n0_2,
        composer: r_2,
        defaultValue: Int
    ) {
        val tintColor = x0_2.f
        val iconModifier = p3_2.m(x1.j_2.a_2.a, 25f)
        
        re_2.a(
            scope.a(iconModifier),
            tintColor,
            0.0f,
            0L,
            0,
            0.0f,
            composer,
            48,
            60
        )
    }
}
