/*
 * Draws the submission button label in white using boldTextStyle with w3.u_2.d(18), with
 * rowScope.a applied to the modifier. The visibility scope and the changed value are not used.
 */
package app.cards.delivery

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import ralvolor.boldTextStyle
import app.ui.shared.m3_2
import app.lambdas.yj_2
import androidx.compose.animation.AnimatedVisibilityScope

class SubmitButtonTextLambda constructor(
    val rowScope: m3_2,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // There is no composer.t guard here, so the text is emitted on every invocation.
        val text = d3.g_2.c(composer, R.string.page_address_card_delivery_submission_button_text)
        val style = boldTextStyle(0, 12, Color.White, w3.u_2.d(18))
        val modifier = x1.j_2.a_2.a
        yj_2.b(
            text, rowScope.a(modifier), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 0, 0, 131068
        )
    }
}
