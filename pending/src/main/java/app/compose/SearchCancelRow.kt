/*
 * Emits a layout node holding an optional clear icon followed by a cancel label that calls
 * onCancel. The node is built by hand: composer.G opens it, and Updater calls then write the
 * measure policy, the composition local map, the key hash and the modifier before composer.v
 * closes it. The clear icon appears only when the text held in textValue is non-empty. Its click
 * wrapper around onClear is kept in the composer and rebuilt only when onClear changes or nothing
 * is cached yet.
 */
package app.compose

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.alvora.tbapp.R
import app.groceries.ui.ColorTokens

class SearchCancelRow(
    val textValue: TextFieldValue,
    val onClear: Function1<Any?, Unit>,
    val onCancel: Function0<Unit>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as Composer
        val i = p2 as Int
        // The check fails only when the low two bits equal 2. For example, i = 2 or 6 goes to
        // composer.H, while i = 0 or 3 draws the content.
        if (composer.t(i and 1, (i and 3) != 2)) {
            val measurePolicy = g0.j3_2.a(g0.e_2.a, Alignment.Companion.k, composer, 48)
            val compositeKeyHash = composer.n().hashCode()
            val currentCompositionLocalMap = composer.q()
            val modifier = Modifier
            val composed = x1.i_2.c(composer, modifier)
            val constructor = ComposeUiNode.Companion.b_4
            // If composer.l returns null, t_2.c is invoked and a NullPointerException is thrown
            // before any node is started.
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            // composer.h chooses between creating the node with constructor and calling
            // composer.s. The Updater calls after this run in both cases.
            if (composer.h()) {
                composer.w(constructor)
            } else {
                composer.s()
            }
            Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f_4)
            Updater.c(
                composer,
                currentCompositionLocalMap,
                ComposeUiNode.Companion.e_4,
            )
            Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
            Updater.b(composer, ComposeUiNode.Companion.h)
            Updater.c(composer, composed, ComposeUiNode.Companion.d_4)
            // The length of textValue.a.b decides whether the icon is drawn. A length of 0 leaves
            // only the cancel label, and a single typed character gives length 1 and adds the
            // clear icon.
            val length = textValue.a.b.length
            val empty = Composer.Companion.a
            if (length > 0) {
                // Each branch opens with composer.P under its own key and closes with composer.J,
                // even the empty else branch.
                composer.P(1432962803)
                val painter = d3.d_2.a(R.drawable.close_circle_filled, composer, 6)
                val clearCallback = onClear
                // A new ComposeViewLambda wrapping onClear is built and stored with composer.u
                // only when composer.O reports true or the cached value is Composer.Companion.a.
                // Otherwise the earlier instance is reused.
                val changed = composer.O(clearCallback)
                var value = composer.B()
                if (changed || value === empty) {
                    value = ComposeViewLambda(clearCallback, 0)
                    composer.u(value)
                }
                a0.t1_2.a(
                    painter,
                    null,
                    a0.o0_2.c(14, null, value as Function0<Unit>, modifier, true),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120,
                )
                // The 8f element from SizeKt.q is added only in this branch, so the gap exists
                // only next to the icon.
                g0.s3_2.a(composer, SizeKt.q(modifier, 8f))
                composer.J()
            } else {
                composer.P(1433502885)
                composer.J()
            }
            val text = d3.g_2.c(composer, R.string.cancel)
            // Passes ColorTokens.actionText, weight 400 and the value 14 both to w3.u_2.d and to
            // the font call. SearchHintFactory builds the same style with a different color.
            val style =
                i3.c3_2(
                    ColorTokens.actionText,
                    w3.u_2.d(14),
                    FontWeight(400),
                    j1_2.c(
                        c9.d_2.a(
                            R.font.takeaway_sans_regular,
                            null,
                            14,
                        ),
                    ),
                    0L,
                    null,
                    0,
                    0,
                    0L,
                    16777176,
                )
            // Only the third of the four float arguments is non-zero, giving the cancel label 16f
            // in that position.
            val paddedModifier = PaddingKt.j(modifier, 0.0f, 0.0f, 16f, 0.0f, 11)
            // The object from e0.m_2 is created only when composer.B yields Composer.Companion.a.
            // It is then stored and reused on later recompositions.
            var interactionSource = composer.B()
            if (interactionSource === empty) {
                interactionSource = e0.m_2()
                composer.u(interactionSource)
            }
            // onCancel goes straight to a0.o0_2.b with no cached wrapper, unlike onClear above.
            g1.yj_2.b(
                text,
                a0.o0_2.b(
                    paddedModifier,
                    interactionSource as e0.l_2,
                    null,
                    true,
                    null,
                    onCancel,
                    24,
                ),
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
                style,
                composer,
                0,
                0,
                131068,
            )
            // composer.v pairs with composer.G above, and every path through the drawing branch
            // reaches both.
            composer.v()
        } else {
            composer.H()
        }
        // Unit is returned because the Function2 signature requires an Any? result.
        return Unit
    }
}
