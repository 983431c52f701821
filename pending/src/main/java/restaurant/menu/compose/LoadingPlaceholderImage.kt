/*
 * Renders a placeholder in the same steps as EmptyPlaceholderImage, but takes lb.d_2.a_2.c_2 as
 * its second argument and ignores it along with scope. A passing check builds a modifier and
 * measure policy, feeds them, the local map and the key hash to s5_2, then emits the small dish
 * placeholder drawable before composer.v(). A failing check runs only composer.H().
 */
package restaurant.menu.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import sdk.init.a2_2
import app.ui.shared.p3_2
import app.groceries.ui.ColorTokens

class LoadingPlaceholderImage : Function4<lb.e0_2, lb.d_2.a_2.c_2, Composer, Int, Unit> {
    override fun invoke(scope: lb.e0_2, state: lb.d_2.a_2.c_2, composer: Composer, value: Int) {
        // The check's second argument is false only when value masked with 0x81 equals 128. For
        // example, 128 gives false and 1 gives true.
        if (composer.t(value and 1, (value and 0x81) != 128)) {
            // Emits a layout node holding the placeholder image
            val modifier = a0.p_2.b(p3_2.c, ColorTokens.placeholderBackground, a2_2.a)
            val measurePolicy = g0.n_2.d(x1.d_2.a_2.e, false)
            val compositeKeyHash = composer.n().hashCode()
            val localMap = composer.q()
            val materializedModifier = x1.i_2.c(composer, modifier)
            val nodeFactory = x2.g_2.a_2.b_4
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
            }
            composer.G()
            // composer.w(nodeFactory) runs only when composer.h() is true; otherwise composer.s()
            // runs.
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, compositeKeyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materializedModifier, x2.g_2.a_2.d_4)
            a0.t1_2.a(
                d3.d_2.a(com.alvora.tbapp.R.drawable.ic_dish_placeholder_small, composer, 6), null, null, null,
                v2.j_2.a_2.b, 0.0f, null, composer, 24632, 108
            )
            composer.v()
        } else {
            composer.H()
        }
    }
}
