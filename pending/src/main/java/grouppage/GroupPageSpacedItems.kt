package grouppage

import androidx.compose.runtime.r_2
import app.ui.shared.n_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import ui.lazy.list.f_2
import restaurant.menu.compose.p1_2

class GroupPageSpacedItems : Function3<f_2, r_2, Int, Unit> {
    override fun invoke(scope: f_2, composer: r_2, changed: Int) {
        if (composer.t(changed and 1, changed and 0x11 != 16)) {
            val padding = 16f
            val modifier = x1.j_2.a_2.a
            // s3_2.a runs once with 16f before the loop, then once with 4f after each item.
            s3_2.a(composer, p3_2.e(modifier, padding))
            // Even rows use a wider end padding than odd rows
            for (i in 0 until 6) {
                // Six items; i = 0, 2, 4 pass 20f as the fourth u2_2.j value, and i = 1, 3, 5 pass
                // padding (16f).
                n_2.a(
                    p1_2.f(
                        p3_2.e(u2_2.j(p3_2.d(modifier, 1.0f), padding, 0.0f, if (i % 2 == 0) 20f else padding, 0.0f, 10), 20f),
                        null,
                        7
                    ),
                    composer,
                    0
                )
                // This also runs after the last item.
                s3_2.a(composer, p3_2.e(modifier, 4f))
            }
        } else {
            composer.H()
        }
    }
}
