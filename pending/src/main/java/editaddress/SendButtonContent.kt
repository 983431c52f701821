/*
 * Draws the send button's label inside an animated visibility block: the send text from resources
 * in the regular sans font, size 20 with line height 28, weight 700. The body has no skip branch,
 * so the text is drawn again on every call.
 */
package editaddress

import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import sdk.init.x0_2
import app.lambdas.yj_2
import ui.c3_2
import androidx.compose.animation.AnimatedVisibilityScope

class SendButtonContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val text = d3.g_2.c(composer, R.string.dialog_edit_address_send_button_text)
        val fontSize = w3.u_2.d(20)
        val lineHeight = w3.u_2.d(28)
        val fontFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_regular, null, 14))
        val fontWeight = m3.d0_2(700)
        val color = x0_2.f
        yj_2.b(
            text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            c3_2(color, fontSize, fontWeight, fontFamily, 0L, null, 3, 0, lineHeight, 16613336),
            composer, 0, 0, 131070
        )
    }
}
