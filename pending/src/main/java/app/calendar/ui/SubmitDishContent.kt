/*
 * Draws the submit-dish button content inside one outer box: an optional icon with a text badge,
 * and an AnnotatedString label whose color follows highlighted. The outer box is started first and
 * paired with the last c.v(). When badgeCount is set, an icon box and a badge box are started
 * inside it and both are paired with c.v() before the label, so the label is a direct child of the
 * outer box. Every node repeats the same ordered s5_2 calls and reuses the setters cached for the
 * first one.
 */
package app.calendar.ui

import app.compose.lambdas.p_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import app.groceries.ui.ColorTokens
import app.ui.testing.withTestTag
import ralvolor.boldTextStyleDefaults
import d3.d_2
import sdk.init.x0_2
import app.ui.shared.n_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.lambdas.ha_2
import app.lambdas.yj_2
import ui.shape.h_2
import w3.u_2
import x1.i_2

/**
 * badgeCount decides whether the icon and badge are drawn at all, and is also the value handed to
 * d_2.a for the icon; text is used only as the badge string.
 */
class SubmitDishContent(
    val badgeCount: Int?,
    val highlighted: Boolean,
    val textColor: Long,
    val label: AnnotatedString,
    val text: String?,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, c: Composer, changed: Int) {
        val fillModifier = p3_2.d(Modifier, 1f)
        val boxAlignment = Alignment.a
        val outerPolicy = n_2.d(boxAlignment, false)
        val outerHash = c.n().hashCode()
        val outerLocals = c.q()
        val outerModifier = i_2.c(c, fillModifier)
        val factory = ComposeUiNode.b_4
        // Outer box node: measure policy, locals, key hash and modifier
        if (c.l() == null) {
            kotlin.jvm.internal.t_2.c()
        }
        notify.sidechannel.G()
        if (c.h()) {
            c.w(factory)
        } else {
            c.s()
        }
        val setPolicy = ComposeUiNode.f_4
        s5_2.c(c, outerPolicy, setPolicy)
        val setLocals = ComposeUiNode.e_4
        s5_2.c(c, outerLocals, setLocals)
        val setHash = ComposeUiNode.g
        s5_2.a(c, outerHash, setHash)
        val afterHashBlock = ComposeUiNode.h
        s5_2.b(c, afterHashBlock)
        val setModifier = ComposeUiNode.d_4
        s5_2.c(c, outerModifier, setModifier)
        val count = badgeCount
        val labelAlignment = Alignment.e
        val boxScope = g0.t_2.a
        // A null badgeCount emits just the P and J pair, so the label is the only content in the
        // outer box.
        if (count == null) {
            notify.sidechannel.P(561421434)
            notify.sidechannel.J()
        } else {
            notify.sidechannel.P(561421435)
            val iconAlignment = Alignment.d
            val iconBoxModifier = boxScope.i(Modifier, iconAlignment)
            val iconBoxPolicy = n_2.d(boxAlignment, false)
            val iconBoxHash = c.n().hashCode()
            val iconBoxLocals = c.q()
            val iconBoxMaterialized = i_2.c(c, iconBoxModifier)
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
            ha_2.a(
                d_2.a(count, c, 0),
                null,
                boxScope.i(Modifier, iconAlignment),
                0L,
                c,
                56,
                8,
            )
            // Unlike the basket badge, the shape here is always h_2.a and the size goes through
            // p3_2.m with 20f, whatever the text length.
            val badgeModifier = p3_2.m(
                boxScope.i(
                    p_2.b(
                        u2_2.j(Modifier, 12f, 0f, 0f, 8f, 6),
                        x0_2.f,
                        h_2.a,
                    ),
                    Alignment.c,
                ),
                20f,
            )
            val badgePolicy = n_2.d(labelAlignment, false)
            val badgeHash = c.n().hashCode()
            val badgeLocals = c.q()
            val badgeMaterialized = i_2.c(c, badgeModifier)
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
            // A null text shows an empty string, so the badge box is still drawn whenever
            // badgeCount is set.
            yj_2.b(
                text ?: "",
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
                boldTextStyleDefaults(0, 12, ColorTokens.badgeText, u_2.d(12)),
                c,
                0,
                0,
                131070,
            )
            // These pair with the badge box and then the icon box before J ends the non-null
            // branch.
            c.v()
            c.v()
            notify.sidechannel.J()
        }
        // highlighted picks x0_2.f or ColorTokens.inactive, and textColor is passed as the fourth
        // argument.
        val labelStyle = boldTextStyleDefaults(
            0, 12,
            if (highlighted) x0_2.f else ColorTokens.inactive,
            textColor,
        )
        // labelAlignment is shared with the badge box policy, and any test looking for the label
        // depends on this exact tag string.
        val labelModifier = withTestTag(boxScope.i(Modifier, labelAlignment), "submitDishButtonTextTag")
        yj_2.c(
            label,
            labelModifier,
            0L,
            0L,
            null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null,
            labelStyle,
            c,
            0,
            0,
            262140,
        )
        c.v()
    }
}
