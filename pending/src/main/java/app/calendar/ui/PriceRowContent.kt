/*
 * Draws one price row: an optional icon, then a gap, then a bold label whose color follows
 * selected. The class is itself the content lambda for an AnimatedVisibilityScope. It starts a
 * single row node with the same ordered policy, locals, hash and modifier calls the other content
 * classes use, and pairs it with the final c.v().
 */
package app.calendar.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import ralvolor.boldTextStyleDefaults
import d3.d_2
import sdk.init.x0_2
import app.ui.shared.e_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.lambdas.ha_2
import app.lambdas.yj_2
import x1.i_2

class PriceRowContent(
    val iconRes: Int?,
    val label: String,
    val selected: Boolean,
    val selectedColor: Long,
    val unselectedColor: Long,
    val dividerColor: Long,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, c: Composer, changed: Int) {
        val rowModifier = p3_2.d(Modifier, 1f)
        val rowPolicy = j3_2.a(e_2.e, Alignment.k, c, 54)
        val rowHash = c.n().hashCode()
        val rowLocals = c.q()
        val rowMaterialized = i_2.c(c, rowModifier)
        val factory = ComposeUiNode.b_4
        // Row node: measure policy, locals, key hash and modifier
        if (c.l() == null) {
            kotlin.jvm.internal.t_2.c()
        }
        notify.sidechannel.G()
        if (c.h()) {
            c.w(factory)
        } else {
            c.s()
        }
        s5_2.c(c, rowPolicy, ComposeUiNode.f_4)
        s5_2.c(c, rowLocals, ComposeUiNode.e_4)
        s5_2.a(c, rowHash, ComposeUiNode.g)
        s5_2.b(c, ComposeUiNode.h)
        s5_2.c(c, rowMaterialized, ComposeUiNode.d_4)
        val r = iconRes
        // With iconRes null only the P and J pair runs, so neither the icon nor its 6f s3_2.a gap
        // appears and the label comes first in the row.
        if (r != null) {
            notify.sidechannel.P(1539724025)
            ha_2.a(
                d_2.a(r, c, 0),
                null,
                null,
                x0_2.f,
                c,
                3128,
                4,
            )
            s3_2.a(c, p3_2.q(Modifier, 6f))
            notify.sidechannel.J()
        } else {
            notify.sidechannel.P(1539983495)
            notify.sidechannel.J()
        }
        // selected picks selectedColor or unselectedColor as the third argument, and dividerColor
        // goes in as the fourth.
        val style = boldTextStyleDefaults(
            0,
            12,
            if (selected) selectedColor else unselectedColor,
            dividerColor,
        )
        yj_2.b(
            label,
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
            style,
            c,
            0,
            0,
            131070,
        )
        c.v()
    }
}
