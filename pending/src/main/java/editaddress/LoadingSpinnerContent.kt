/*
 * Supplies the content behind AddressUiComposables.loadingIndicator. It reads neither scope nor
 * changed, so every call passes the same size and color.
 */
package editaddress

import androidx.compose.runtime.Composer
import sdk.init.x0_2
import app.ui.shared.p3_2
import app.lambdas.re_2
import androidx.compose.animation.AnimatedVisibilityScope

class LoadingSpinnerContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val color = x0_2.f
        // Size 25, same color constant as the send button label.
        re_2.a(p3_2.m(x1.j_2.a_2.a, 25), color, 0.0f, 0L, 0, 0.0f, composer, 54, 60)
    }
}
