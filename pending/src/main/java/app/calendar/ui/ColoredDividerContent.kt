package app.calendar.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.groceries.ui.ColorTokens
import sdk.init.x0_2
import app.ui.shared.p3_2
import app.lambdas.re_2

class ColoredDividerContent(
    val highlighted: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, c: Composer, changed: Int) {
        // Only the color depends on highlighted: x0_2.f when true, ColorTokens.inactive when
        // false. SubmitDishContent uses the same pair for its label.
        val color = if (highlighted) x0_2.f else ColorTokens.inactive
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
