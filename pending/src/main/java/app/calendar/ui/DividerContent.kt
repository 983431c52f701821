package app.calendar.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sdk.init.x0_2
import app.ui.shared.p3_2
import app.lambdas.re_2

class DividerContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, c: Composer, changed: Int) {
        // The color is fixed. ColoredDividerContent switches to ColorTokens.inactive when not
        // highlighted; every other argument matches.
        val color = x0_2.f
        re_2.a(
            p3_2.m(Modifier, 20f),
            color,
            2f,
            0L,
            0,
            0f,
            c,
            390,
            56,
        )
    }
}
