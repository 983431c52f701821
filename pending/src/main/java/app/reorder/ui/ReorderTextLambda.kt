/*
 * Builds a bold text: the label comes from the page_order_reorder_reorder string resource through
 * g_2.c. The style comes from boldTextStyleDefaults with x0_2.f and w3.u_2.d(14).
 */
package app.reorder.ui

import androidx.compose.runtime.r_2
import com.alvora.tbapp.R
import ralvolor.RalvoLorKt
import d3.g_2
import sdk.init.x0_2
import app.ui.shared.m3_2
import app.lambdas.yj_2
import x.n0_2

class ReorderTextLambda(val scope: m3_2) :
    (n0_2, r_2, Int) -> Unit {
    
    override fun invoke(
        columnScope: n0_2,
        composer: r_2,
        defaultValue: Int
    ) {
        val text = g_2.c(composer, R.string.page_order_reorder_reorder)
        val textStyle = RalvoLorKt.boldTextStyleDefaults(
            0, 12, 
            x0_2.f, 
            w3.u_2.d(14)
        )
        
        // The text gets the scope-adjusted default modifier and that style. All other options stay
        // at zero or null, with flag word 131068.
        yj_2.b(
            text,
            scope.a(x1.j_2.a_2.a),
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            0,
            0,
            131068
        )
    }
}
