/*
 * Draws an accent-colored progress indicator inside a button, sized to 25 and aligned through the
 * button scope held from construction. The visibility scope and change flags it receives are not
 * read.
 */
package app.rate.ui

import androidx.compose.runtime.r_2
import app.animation.VisibilityScope
import app.lambdas.ProgressIndicators
import app.modifier.Modifier2
import app.ui.shared.ButtonScope
import app.ui.shared.size
import sdk.init.AccentColor

class ProgressIndicatorContent(
    // The scope of the button
    private val buttonScope: ButtonScope
) : (VisibilityScope, r_2, Int) -> Unit {
    override fun invoke(
        // The scope of the visibility area
        visibilityScope: VisibilityScope,
        composer: r_2,
        changed: Int,
    ) {
        // The accent color is read on every invocation rather than stored.
        val color = AccentColor.value
        ProgressIndicators.indicator(
            buttonScope.align(Modifier2.size(size = 25f)),
            color,
            0.0f,
            0L,
            0,
            0.0f,
            composer,
            0x30,
            0x3c,
        )
    }
}
