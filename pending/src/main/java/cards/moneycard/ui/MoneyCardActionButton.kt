package cards.moneycard.ui

import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardActionType
import app.ui.shared.m3_2
import app.lambdas.yj_2
import androidx.compose.ui.text.TextStyle
import m3.d0_2
import theme.AppColors

/**
 * This is the label for one action type. The text comes from the actionType.title resource, set at
 * size 15 with a line height of 24 in the regular takeaway sans font.
 */
class MoneyCardActionButton(
    @JvmField val actionType: MoneyCardActionType
) : (m3_2, Composer, Int) -> Unit {

    override fun invoke(outlinedButtonScope: m3_2, composer: Composer, changed: Int) {
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val title = d3.g_2.c(composer, actionType.title)
            val fontSize = w3.u_2.d(15)
            val lineHeight = w3.u_2.d(24)
            val fontFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_regular, null, 14))
            val fontWeight = d0_2.u
            val textStyle = TextStyle(0L, fontSize, fontWeight, fontFamily, 0L, null, 3, 0, lineHeight, 16613337)
            yj_2.b(
                title, null, AppColors.actionButtonText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, 384, 0, 131066
            )
        } else {
            composer.H()
        }
    }
}
