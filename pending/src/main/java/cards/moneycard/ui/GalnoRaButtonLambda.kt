/*
 * Reads the cashier code string resource and passes it to yj_2.b, styled white by
 * RalvoLor.textStyle with w3.u_2.d(18) and mask 131070.
 */
package cards.moneycard.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import ralvolor.RalvoLor
import app.ui.shared.m3_2
import app.lambdas.yj_2

// Text shown inside the cashier code button.
class GalnoRaButtonLambda : (m3_2, Composer, Int) -> Unit {
    override fun invoke(textButtonScope: m3_2, composer: Composer, changed: Int) {
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            yj_2.b(
                d3.g_2.c(composer, R.string.page_money_card_management_cashier_code_button_text), null,
                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                RalvoLor.textStyle(0, 12, Color.White, w3.u_2.d(18)), composer,
                0, 0, 131070
            )
        } else {
            // When bit 4 of changed is set and bit 0 is clear, no text is drawn and this call runs
            // instead.
            composer.H()
        }
    }
}
