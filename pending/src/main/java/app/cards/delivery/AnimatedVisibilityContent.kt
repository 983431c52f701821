package app.cards.delivery

import androidx.compose.runtime.r_2
import sdk.init.x0_2
import app.ui.shared.p3_2
import app.lambdas.re_2
import x.n0_2

class AnimatedVisibilityContent : (n0_2, r_2, Int) -> Unit {

    /**
     * Ignores the scope and the changed flags, drawing the same content every time.
     */
    override fun invoke(scope: n0_2, composer: r_2, changed: Int) {
        val color = x0_2.f
        re_2.a(p3_2.m(x1.j_2.a_2.a, 25), color, 0.0f, 0L, 0, 0.0f, composer, 54, 60)
    }
}
