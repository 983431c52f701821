/*
 * Emits a full-width box holding the cart's submit button. invoke sets up the box node, builds an
 * annotated string from the submission text resource plus any style ranges, keeps the click
 * lambda, and passes text, enabled flag and handler to CreditButtonsKt.IconButton.
 */
package app.shoppingcart.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import app.calendar.ui.CreditButtonsKt
import sdk.init.a2_2
import sdk.init.x0_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.ui.testing.TestTagModifiers
import unnamed.ListOutlines
import unnamed.RangeOutlines

class ShoppingCartSubmitButton(
    @JvmField val onClick: () -> Unit,
    @JvmField val enabled: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        var index = 0
        // A false result from t skips everything and calls H.
        if (composer.t(changed and 1, (changed and 3) != 2)) {
            val modifierCompanion = x1.j_2.a_2.a
            val boxModifier = a0.p_2.b(p3_2.d(modifierCompanion, 1.0f), x0_2.f, a2_2.a)
            val measurePolicy = g0.n_2.d(x1.d_2.a_2.a, false)
            val keyHash = composer.n().hashCode()
            val localMap = composer.q()
            val materializedModifier = x1.i_2.c(composer, boxModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            // Full-width box node hosting the submit button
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
            val submitModifier = TestTagModifiers.withTestTag(u2_2.f(modifierCompanion, 16f), "shoppingCartSubmitOButtonTag")
            // Builds the annotated button text
            composer.P(-719267148)
            val builder = StringBuilder(16)
            val styles = ListOutlines.newList()
            ArrayList<Any?>()
            builder.append(d3.g_2.c(composer, com.alvora.tbapp.R.string.page_shopping_cart_submission_text))
            // text is read before the style loop, so it holds only the submission string.
            val text = builder.toString()
            val ranges = ArrayList<Any?>(styles.size)
            val size = styles.size
            // index advances to whatever addRange returns, so each call must return a larger index
            // or the loop never ends; with no styles, ranges stays empty.
            while (index < size) {
                index = RangeOutlines.addRange(builder, styles[index] as i3.c_2.b_2.a_2, ranges, index, 1)
            }
            val annotatedString = i3.c_2(text, ranges)
            // J follows the P at the start of text building, enclosing the resource lookup between
            // them.
            composer.J()
            val onClick = this.onClick
            val onClickChanged = composer.O(onClick)
            var clickHandler = composer.B()
            // submitClick is rebuilt only when O reports onClick changed or B returns
            // Composer.Empty, so it forwards to the onClick held at that time.
            if (onClickChanged || clickHandler == Composer.Empty) {
                clickHandler = { onClick() }
                composer.u(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val submitClick = clickHandler as () -> Unit
            // submitModifier carries the shoppingCartSubmitOButtonTag test tag and goes to the
            // button, not to the box, so tests find the button itself.
            CreditButtonsKt.IconButton(
                submitModifier, null, annotatedString, 0.0f, null, null, true, enabled, 0L, submitClick,
                composer, 12582912, 0, 630
            )
            composer.v()
        } else {
            composer.H()
        }
    }
}
