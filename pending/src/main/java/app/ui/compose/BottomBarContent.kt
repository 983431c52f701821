/*
 * Row content that builds colors from c3_2 and x0_2 values, a modifier from p3_2 with 1.0f and
 * 48f, and a ClickAction wrapping onAddClick that is stored in composer. It passes these to s1_2.a
 * with ContentLambdas.loadingContent, which wraps AddCreditCardButtonContent, as the inner
 * content.
 */
package app.ui.compose

import common.ClickAction

import sdk.init.a2_2
import sdk.init.x0_2

import app.ui.shared.m3_2
import app.ui.shared.p3_2

import app.lambdas.h1_2
import app.lambdas.s1_2

import app.groceries.ui.c3_2

class BottomBarContent(private val onAddClick: () -> Unit) : (m3_2, androidx.compose.runtime.r_2, Int) -> Unit {
    override fun invoke(row: m3_2, composer: androidx.compose.runtime.r_2, other: Int) {
        // Worked case: other = 0x10 gives other and 0x11 = 16, so t receives false as its second
        // argument; other = 0x11 gives 17, so it receives true.
        if (composer.t(other and 1, (other and 0x11) != 16)) {
            val white = x0_2.f
            val colors = h1_2(c3_2.o, white, c3_2.w, x0_2.b(0.5f, white))
            val modifier = p3_2.e(p3_2.d(x1.j_2.a_2.a, 1.0f), 48f)
            // the click callback is remembered until the wrapped lambda changes
            val changed = composer.O(onAddClick)
            var onClick = composer.B()
            if (changed || onClick == androidx.compose.runtime.r_2.a_2.a) {
                // As in ActionContent, the ClickAction is rebuilt only when O reports true for
                // onAddClick or B returned the r_2.a_2.a marker.
                onClick = ClickAction(onAddClick, 2)
                composer.u(onClick)
            }
            s1_2.a(onClick as () -> Unit, modifier, true, a2_2.a, colors, null, null, null, ContentLambdas.loadingContent, composer, 805334448, 480)
        } else {
            composer.H()
        }
    }

}
