/*
 * Row content that passes the add_a_credit_card string to yj_2.b, with a modifier from ac0.j_2.d
 * built on x0_2.f and w3.u_2.d(16), but only when composer.t accepts the mask test on other;
 * otherwise it calls composer.H().
 */
package app.ui.compose

import sdk.init.x0_2
import app.ui.shared.m3_2
import app.lambdas.yj_2

internal class AddCreditCardButtonContent : (m3_2, androidx.compose.runtime.r_2, Int) -> Unit {
    override fun invoke(row: m3_2, composer: androidx.compose.runtime.r_2, other: Int) {
        if (composer.t(other and 1, (other and 0x11) != 16)) {
            yj_2.b(d3.g_2.c(composer, com.alvora.tbapp.R.string.add_a_credit_card), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, ac0.j_2.d(0, 12, x0_2.f, w3.u_2.d(16)), composer, 0, 0, 131070)
        } else {
            composer.H()
        }
    }
}
