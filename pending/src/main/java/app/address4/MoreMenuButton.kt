/*
 * Supplies animated content that, while expanded holds true, shows the vertical more icon made
 * clickable with a cached MoreClickAction built from onMoreClick and menuId; when it is false, no
 * icon is emitted.
 */
package app.address4

import app.compose.lambdas.t1_2
import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import ralvolor.RalvoLorKt
import androidx.compose.animation.AnimatedVisibilityScope

class MoreMenuButton(
    @JvmField val menuId: Int,
    @JvmField val expanded: androidx.compose.runtime.e2_2<Boolean>,
    @JvmField val onMoreClick: (Int) -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (expanded.value) {
            composer.P(-21780010)
            val icon = d3.d_2.a(
                R.drawable.ic_more_vertical,
                composer,
                6
            )
            // Uses or rather than || so both changed checks always run and record their slots.
            val clickChanged = composer.changed(onMoreClick) or composer.changed(menuId)
            var onIndexSelected = composer.rememberedValue()
            // A change to either input replaces the cached action; if menuId goes from 3 to 4, a
            // new MoreClickAction holding 4 is stored rather than keeping the one built with 3.
            if (clickChanged || onIndexSelected === Composer.Empty) {
                onIndexSelected = MoreClickAction(onMoreClick, menuId)
                composer.updateRememberedValue(onIndexSelected)
            }
            t1_2.a(
                icon,
                null,
                RalvoLorKt.clickable(
                    6, composer,
                    onIndexSelected as () -> Unit, x1.j_2.a_2.a
                ),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
            composer.J()
        } else {
            composer.P(-21516696)
            composer.J()
        }
    }
}
