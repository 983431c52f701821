/*
 * Content lambda for an animated visibility block that draws one re_2.a element in white, with a
 * modifier built from 25 through p3_2.m.
 */
package app.cards.delivery

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import app.ui.shared.p3_2
import app.lambdas.re_2
import androidx.compose.animation.AnimatedVisibilityScope

class AnimatedVisibilityContent : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val color = Color.White
        re_2.a(p3_2.m(x1.j_2.a_2.a, 25), color, 0.0f, 0L, 0, 0.0f, composer, 54, 60)
    }
}
