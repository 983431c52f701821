package app.restaurants.ui

import androidx.compose.runtime.Composer
import app.ui.shared.p3_2
import app.ui.shared.s3_2

class EmptyItemLambda : Function3<i0.f_2, Composer, Int, Unit> {
    override fun invoke(
        scope: i0.f_2,
        composer: Composer,
        flags: Int) {

        // When shouldExecute returns false, skipToGroupEnd keeps the output already emitted for
        // this group.
        if (composer.shouldExecute(flags and 1, flags and 0x11 != 16)) {

            s3_2.a(composer, p3_2.e(x1.j_2.a_2.a, 24f))

            DineInBanner(composer, 0)

        } else {

            composer.skipToGroupEnd()

        }


    }
}
