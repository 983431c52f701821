package grouppage

import androidx.compose.runtime.r_2
import app.ui.shared.n_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import ui.lazy.list.f_2
import restaurant.menu.compose.p1_2

class GroupPageSingleItem : Function3<f_2, r_2, Int, Unit> {
    override fun invoke(scope: f_2, composer: r_2, changed: Int) {
        if (composer.t(changed and 1, changed and 0x11 != 16)) {
            val padding = 16f
            val modifier = x1.j_2.a_2.a
            // Same chain as the header item, except u2_2.j gets 30f instead of 50f and the outer
            // p3_2.e gets 20f instead of 30f.
            n_2.a(
                p1_2.f(
                    p3_2.e(
                        u2_2.j(com.google.gson.internal.s_2.b(modifier, padding, composer, modifier, 1.0f), padding, 0.0f, 30f, 0.0f, 10),
                        20f
                    ),
                    null,
                    7
                ),
                composer,
                0
            )
        } else {
            composer.H()
        }
    }
}
