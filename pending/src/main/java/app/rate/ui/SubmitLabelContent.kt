/*
 * Renders the localized submit text for rating an order in a bold style at 14 sp with the accent
 * color, aligned inside the button through the stored button scope. The visibility scope and
 * change flags are not used.
 */
package app.rate.ui

import androidx.compose.runtime.r_2
import app.animation.VisibilityScope
import app.dimensions.DimensionTokens
import app.lambdas.TextComponents
import app.modifier.Modifier2
import app.resources.StringResolver
import app.ui.shared.ButtonScope
import com.alvora.tbapp.R
import ralvolor.boldTextStyleDefaults
import sdk.init.AccentColor

class SubmitLabelContent(
    // The scope of the button
    private val buttonScope: ButtonScope
) : (VisibilityScope, r_2, Int) -> Unit {
    override fun invoke(
        // The scope of the visibility area
        visibilityScope: VisibilityScope,
        composer: r_2,
        changed: Int,
    ) {
        val text = StringResolver.resolve(composer, R.string.page_rate_order_submit_rate)
        val textStyle = boldTextStyleDefaults(0, 12, AccentColor.value, DimensionTokens.sp(14))
        // Only the text, modifier, style and composer carry values here; the remaining slots are
        // zeros, nulls and false.
        TextComponents.render(
            text,
            buttonScope.align(Modifier2),
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            0,
            0,
            0x1fffc,
        )
    }
}
