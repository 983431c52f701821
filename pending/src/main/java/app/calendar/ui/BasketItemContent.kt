/*
 * Draws one basket entry as a row: an icon box holding a basket drawable with a small code badge
 * over it, then a title, an optional subtitle and a footer. The class is itself the content
 * lambda, taking the AnimatedVisibilityScope, the Composer and the changed flags, and it reads
 * neither the scope nor the flags. Each of the three nodes is started with the same sequence
 * against the shared Composer and paired with one c.v() call in reverse order, and the row stays
 * open until the last line so the texts after the badge become its children.
 */
package app.calendar.ui

import app.compose.lambdas.p_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import com.alvora.tbapp.R
import d3.d_2
import sdk.init.x0_2
import app.ui.shared.e_2
import app.ui.shared.j3_2
import app.ui.shared.n_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import app.lambdas.ha_2
import app.lambdas.yj_2
import ui.shape.h_2
import w3.u_2

class BasketItemContent(
    val title: String,
    val subtitle: String?,
    val footer: String,
    val code: String,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, c: Composer, changed: Int) {
        val rowModifier = p3_2.d(Modifier, 1f)
        val rowPolicy = j3_2.a(e_2.a, Alignment.k, c, 48)
        val rowHash = c.n().hashCode()
        val rowLocals = c.q()
        val rowMaterialized = x1.i_2.c(c, rowModifier)
        val factory = ComposeUiNode.b_4
        // Row node: measure policy, locals, key hash and modifier
        if (c.l() == null) {
            kotlin.jvm.internal.t_2.c()
        }
        notify.sidechannel.G()
        // c.h() chooses between c.w with the node factory and c.s(); both paths then get the same
        // five s5_2 calls.
        if (c.h()) {
            c.w(factory)
        } else {
            c.s()
        }
        // The setters are cached because the icon box and badge nodes below repeat the same five
        // s5_2 calls in the same order: policy, locals, hash, the block after the hash, then
        // modifier.
        val setPolicy = ComposeUiNode.f_4
        s5_2.c(c, rowPolicy, setPolicy)
        val setLocals = ComposeUiNode.e_4
        s5_2.c(c, rowLocals, setLocals)
        val setHash = ComposeUiNode.g
        s5_2.a(c, rowHash, setHash)
        val afterHashBlock = ComposeUiNode.h
        s5_2.b(c, afterHashBlock)
        val setModifier = ComposeUiNode.d_4
        s5_2.c(c, rowMaterialized, setModifier)
        // The icon box is started inside the row and is paired with the second c.v() after the
        // badge text, so the badge node is nested in it.
        val iconBoxPolicy = n_2.d(Alignment.a, false)
        val iconBoxHash = c.n().hashCode()
        val iconBoxLocals = c.q()
        val iconBoxMaterialized = x1.i_2.c(c, Modifier)
        // Icon box node
        if (c.l() == null) {
            kotlin.jvm.internal.t_2.c()
        }
        notify.sidechannel.G()
        if (c.h()) {
            c.w(factory)
        } else {
            c.s()
        }
        s5_2.c(c, iconBoxPolicy, setPolicy)
        s5_2.c(c, iconBoxLocals, setLocals)
        s5_2.a(c, iconBoxHash, setHash)
        s5_2.b(c, afterHashBlock)
        s5_2.c(c, iconBoxMaterialized, setModifier)
        val basketIcon = d_2.a(R.drawable.ic_basket, c, 6)
        val iconAlignment = Alignment.d
        val boxScope = g0.t_2.a
        ha_2.a(
            basketIcon,
            null,
            boxScope.i(Modifier, iconAlignment),
            0L,
            c,
            56,
            8,
        )
        val badgeText = code
        // A code of three or more characters switches the badge shape from h_2.a to h_2.b(12f) and
        // passes 4f instead of 0f to u2_2.h. For example, "AB" gets h_2.a and 0f, while "ABC" or
        // "ABCD" gets h_2.b(12f) and 4f; an empty code takes the short branch and still draws the
        // badge.
        val show3Letters = badgeText.length >= 3
        val badgeModifier = u2_2.h(
            boxScope.i(
                p_2.b(
                    p3_2.a(
                        20f, 20f,
                        u2_2.j(Modifier, 12f, 0f, 0f, 8f, 6),
                    ),
                    x0_2.f,
                    if (show3Letters) h_2.b(12f)
                    else h_2.a,
                ),
                Alignment.c,
            ),
            if (show3Letters) 4f else 0f,
            0f,
            2,
        )
        val badgePolicy = n_2.d(Alignment.e, false)
        val badgeHash = c.n().hashCode()
        val badgeLocals = c.q()
        val badgeMaterialized = x1.i_2.c(c, badgeModifier)
        // Badge box node
        if (c.l() == null) {
            kotlin.jvm.internal.t_2.c()
        }
        notify.sidechannel.G()
        if (c.h()) {
            c.w(factory)
        } else {
            c.s()
        }
        s5_2.c(c, badgePolicy, setPolicy)
        s5_2.c(c, badgeLocals, setLocals)
        s5_2.a(c, badgeHash, setHash)
        s5_2.b(c, afterHashBlock)
        s5_2.c(c, badgeMaterialized, setModifier)
        yj_2.b(
            badgeText,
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
            boldTextStyleDefaults(
                0, 12,
                ColorTokens.badgeText,
                u_2.d(12),
            ),
            c,
            0,
            0,
            131070,
        )
        // The first c.v() pairs with the badge box and the second with the icon box, so from here
        // on nodes are added to the row; an unbalanced count would leave the texts inside the icon
        // box.
        c.v()
        c.v()
        s3_2.a(c, p3_2.q(Modifier, 8f))
        val titleStyle = boldTextStyleDefaults(
            0, 12,
            x0_2.f,
            u_2.d(16),
        )
        // weight(1f) of the title inside the row
        if (!(1.0f > 0.0)) {
            h0.a_2.a("invalid weight; must be greater than zero")
        }
        val titleModifier = g0.c2_2(1.0f, true)
        yj_2.b(
            title,
            titleModifier,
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
            titleStyle,
            c,
            0,
            0,
            131068,
        )
        val subtitleText = subtitle
        // Each branch brackets its work with P and J using its own constant, so a null subtitle
        // emits only that pair and no text.
        if (subtitleText == null) {
            notify.sidechannel.P(912408897)
            notify.sidechannel.J()
        } else {
            notify.sidechannel.P(912408898)
            yj_2.b(
                subtitleText,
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
                TextStyle.a(
                    regularTextStyle(
                        0, 28,
                        x0_2.f,
                        u_2.d(12),
                    ),
                    0L, 0L,
                    null, null, 0L,
                    t3.i_2.d,
                    0, 0, 0L,
                    null, null,
                    16773119,
                ),
                c,
                0,
                0,
                131070,
            )
            notify.sidechannel.J()
        }
        s3_2.a(c, p3_2.q(Modifier, 5f))
        val footerStyle = boldTextStyleDefaults(
            0, 12,
            x0_2.f,
            u_2.d(16),
        )
        yj_2.b(
            footer,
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
            footerStyle,
            c,
            0,
            0,
            131070,
        )
        // This third c.v() pairs with the row started at the top.
        c.v()
    }
}
