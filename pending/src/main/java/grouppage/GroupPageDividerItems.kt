package grouppage

import androidx.compose.runtime.r_2
import app.ui.shared.n_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import ui.lazy.list.f_2
import ui.shape.h_2
import restaurant.menu.compose.p1_2

class GroupPageDividerItems : Function3<f_2, r_2, Int, Unit> {
    override fun invoke(scope: f_2, composer: r_2, changed: Int) {
        if (composer.t(changed and 1, changed and 0x11 != 16)) {
            val padding = 16f
            val modifier = x1.j_2.a_2.a
            s3_2.a(composer, p3_2.e(modifier, padding))
            // Exactly two entries, each built from 280f and h_2.b(12) and each followed by an 8f
            // s3_2.a call. A single 16f call precedes them.
            for (i in 0 until 2) {
                n_2.a(
                    p1_2.f(u2_2.h(p3_2.d(p3_2.e(modifier, 280f), 1.0f), padding, 0.0f, 2), h_2.b(12), 3),
                    composer,
                    0
                )
                s3_2.a(composer, p3_2.e(modifier, 8f))
            }
        } else {
            composer.H()
        }
    }
}
