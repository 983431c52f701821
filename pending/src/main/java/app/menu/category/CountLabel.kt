/*
 * Lays out a row that holds a number and a remove icon. It is called with a scope, the composer
 * and a changed mask. Unlike the other two renderers it does not consult composer.t, so it emits
 * its row on every call. The number's color depends on isActive, and tapping the icon calls
 * onRemove. The row node follows the same G, w-or-s, five-setter, v sequence used elsewhere in the
 * package.
 */
package app.menu.category

import app.compose.lambdas.t1_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s5_2
import app.draggable.ca_2
import com.alvora.tbapp.R
import sdk.init.x0_2
import app.ui.shared.c2_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import kotlin.jvm.internal.t_2
import app.groceries.ui.ColorTokens
import ralvolor.RalvoLorKt
import w3.u_2
import x.n0_2

class CountLabel(
    val value: Int,
    val onRemove: () -> Unit,
    val isActive: Boolean,
) : (n0_2, r_2, Int) -> Unit {
    override fun invoke(
        scope: n0_2,
        composer: r_2,
        changed: Int,
    ) {
        // composer.l() must be non-null for the node below to be created or reused. Otherwise the
        // call throws after t_2.c().
        val rowPolicy = j3_2.a(g0.e_2.a, x1.d_2.a_2.k, composer, 48)
        val rowKeyHash = java.lang.Long.hashCode(composer.n())
        val rowLocals = composer.q()
        val modifier = x1.j_2.a_2.a
        val rowModifier = x1.i_2.c(composer, modifier)
        val nodeFactory = x2.g_2.a_2.b_4
        if (composer.l() == null) {
            t_2.c()
            throw NullPointerException()
        }
        composer.G()
        if (composer.h()) {
            composer.w(nodeFactory)
        } else {
            composer.s()
        }
        s5_2.c(composer, rowPolicy, x2.g_2.a_2.f_4)
        s5_2.c(composer, rowLocals, x2.g_2.a_2.e_4)
        s5_2.a(composer, rowKeyHash, x2.g_2.a_2.g)
        s5_2.b(composer, x2.g_2.a_2.h)
        s5_2.c(composer, rowModifier, x2.g_2.a_2.d_4)

        // value is shown in plain decimal, so 12 becomes the text 12 and -1 becomes -1.
        val text = value.toString()
        // When active, the text uses ColorTokens.primaryText. When inactive, it uses x0_2.k.
        val regularTextStyle = RalvoLorKt.regularTextStyle(
            0,
            12,
            if (isActive) ColorTokens.primaryText else x0_2.k,
            u_2.d(16),
        )
        if (!(1.0f > 0.0)) {
            h0.a_2.a("invalid weight; must be greater than zero")
        }
        ca_2.b(
            text,
            c2_2(1.0f, true),
            0L,
            0L,
            null,
            null,
            0L,
            t3.h_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            regularTextStyle,
            composer,
            0,
            0,
            65020,
        )

        val painter = d3.d_2.a(R.drawable.ic_remove_content_brand, composer, 6)
        val iconSize = p3_2.m(modifier, 40f)
        // The cached remove lambda is rebuilt only when onRemove changes or the slot holds the
        // r_2.a_2.a marker. Changes to value or isActive do not rebuild it.
        val removeChanged = composer.O(onRemove)
        var removeClick = composer.B()
        if (removeChanged || removeClick == r_2.a_2.a) {
            removeClick = { onRemove() }
            composer.u(removeClick)
        }
        @Suppress("UNCHECKED_CAST")
        t1_2.a(
            painter,
            null,
            u2_2.f(RalvoLorKt.clickableModifier(6, composer, removeClick as () -> Unit, iconSize), 10f),
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            120,
        )
        // This closes the row opened by composer.G above, so callers get exactly one balanced
        // node.
        composer.v()
    }
}
