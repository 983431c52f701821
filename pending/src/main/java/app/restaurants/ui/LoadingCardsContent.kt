package app.restaurants.ui

import androidx.compose.runtime.Composer
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import restaurant.menu.compose.withOptionalClick

class LoadingCardsContent : Function3<i0.f_2, Composer, Int, Unit> {
    override fun invoke(scope: i0.f_2, composer: Composer, flags: Int) {
        var f = flags

        // If bits 1-2 are unset, the scope is compared: 4 means changed, 2 means unchanged.
        if (f.and(6) == 0) {
            f = f.or(if (composer.changed(scope)) 4 else 2)
        }

        // Example: flags 0x10 with an unchanged scope gives 0x12; 0x12 and 0x13 equals 18, so the
        // body is skipped.
        if (composer.shouldExecute(f and 1, f.and(0x13) != 18)) {

            repeat(5, { _ ->
                g0.n_2.a(
                    withOptionalClick(
                        u2_2.h(scope.a(p3_2.e(x1.j_2.a_2.a, 250f), 0.85f), 16f, 0.0f, 2),
                        o0.h_2.b(12f),
                        3
                    ),
                    composer, 0
                )
            })
        } else {
            composer.skipToGroupEnd()
        }
    }
}
