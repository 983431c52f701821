package app.restaurants.ui

import androidx.compose.runtime.Composer
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import restaurant.menu.compose.withOptionalClick

class PlaceholderContent : Function3<i0.f_2, Composer, Int, Unit> {
    override fun invoke(
        scope: i0.f_2,
        composer: Composer,
        flags: Int) {

        // When shouldExecute returns false, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(flags and 1, flags and 0x11 != 16)) {

            val modifier = x1.j_2.a_2.a

            // Both size values are chained onto one modifier for the single block.
            g0.n_2.a(
                withOptionalClick(p3_2.e(p3_2.d(modifier, 1.0f), 150f), null, 7),
                composer, 0)

            s3_2.a(composer, p3_2.e(modifier, 24f))

        } else {
            composer.skipToGroupEnd()
        }

    }
}
