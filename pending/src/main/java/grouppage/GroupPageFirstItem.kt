package grouppage

import androidx.compose.runtime.r_2
import app.ui.shared.n_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import ui.lazy.list.f_2
import restaurant.menu.compose.p1_2

class GroupPageFirstItem : Function3<f_2, r_2, Int, Unit> {
    override fun invoke(scope: f_2, composer: r_2, changed: Int) {
        // The condition is false only when changed has bit 4 set and bit 0 clear, e.g. 16 or 48.
        if (composer.t(changed and 1, changed and 0x11 != 16)) {
            n_2.a(p1_2.f(p3_2.e(u2_2.j(p3_2.d(x1.j_2.a_2.a, 1.0f), 16f, 0.0f, 50f, 0.0f, 10), 30f), null, 7), composer, 0)
        } else {
            composer.H()
        }
    }
}
