package app.shoppingcart.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.s5_2
import sdk.init.a2_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.lambdas.yj_2
import java.text.DecimalFormat
import app.groceries.ui.ColorTokens
import uihelpers.UiHelpersKt
import x.n0_2

class MinimumOrderMessage(
    @JvmField val missingAmount: Double?,
    @JvmField val formatState: e2_2<*>
) : (n0_2, Composer, Int) -> Unit {
    /**
     * Unlike the other two bodies, this one has no skip gate and emits the banner every time it is
     * invoked.
     */
    override fun invoke(scope: n0_2, composer: Composer, changed: Int) {
        val bannerModifier = u2_2.g(
            16f, 8f, a0.p_2.b(p3_2.d(x1.j_2.a_2.a, 1.0f), ColorTokens.bannerBackground, a2_2.a)
        )
        val measurePolicy = g0.n_2.d(x1.d_2.a_2.a, false)
        val keyHash = composer.n().hashCode()
        val localMap = composer.q()
        val materializedModifier = x1.i_2.c(composer, bannerModifier)
        val nodeFactory = x2.g_2.a_2.b_4
        // Banner box node
        if (composer.l() == null) {
            kotlin.jvm.internal.t_2.c()
            throw NullPointerException()
        }
        composer.G()
        if (composer.h()) {
            composer.w(nodeFactory)
        } else {
            composer.s()
        }
        s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
        s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
        s5_2.a(composer, keyHash, x2.g_2.a_2.g)
        s5_2.b(composer, x2.g_2.a_2.h)
        s5_2.c(composer, materializedModifier, x2.g_2.a_2.d_4)
        val formatArgs = arrayOfNulls<Any>(1)
        // formatState.value must hold a DecimalFormat or the cast throws ClassCastException, and
        // missingAmount must be non-null, since DecimalFormat.format rejects null with
        // IllegalArgumentException. With a pattern such as "0.00", 12.5 becomes "12.50".
        formatArgs[0] = (formatState.value as DecimalFormat).format(missingAmount)
        yj_2.b(
            d3.g_2.b(com.alvora.tbapp.R.string.page_shopping_cart_missing_minimum_text, formatArgs, composer), null, 0L, 0L,
            null, 0L, null, null, 0L, 0, false, 0, 0, null,
            UiHelpersKt.textStyle(0, 12, ColorTokens.bannerText, w3.u_2.d(14)), composer, 0, 0, 131070
        )
        composer.v()
    }
}
