/*
 * Builds one text element for an animated-visibility slot. It reads the
 * page_add_address_button_text string through g_2.c and builds a style from colour x0_2.f, size
 * 20, line height 28, weight 700 and the regular font. It passes both to yj_2.b.
 * AddressComposables wraps it as lambda_add_address_epxand_text, and ToggleButtonContent passes
 * that slot together with the negation of isFastDeliverySelected.value.
 */
package app.address.ui

import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composer
import app.home.d_2
import com.alvora.tbapp.R
import d3.g_2
import sdk.init.x0_2
import app.lambdas.yj_2
import ui.c3_2
import m3.d0_2
import w3.u_2
import androidx.compose.animation.AnimatedVisibilityScope

class AddAddressButtonContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val text = g_2.c(composer, R.string.page_add_address_button_text)
        val fontSize = u_2.d(20)
        val lineHeight = u_2.d(28)
        val fontFamily = j1_2.c(d_2.a(R.font.takeaway_sans_regular, null, 14))
        val fontWeight = d0_2(700)
        val color = x0_2.f
        yj_2.b(
            text,
            null,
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
            c3_2(color, fontSize, fontWeight, fontFamily, 0L, null, 3, 0, lineHeight, 16613336),
            composer,
            0,
            0,
            131070,
        )
    }
}
