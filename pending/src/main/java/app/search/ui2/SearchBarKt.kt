/*
 * Builds a search row: an outer layout node whose graphics layer alpha is set to width holds a
 * weighted inner node, and that inner node holds a text field with an empty value. The text field
 * gets a clickable modifier tagged "searchHeaderButtonTag" that carries onSearchClicked wrapped in
 * InvokeCallback, and a decoration slot drawn by SearchHintContent with the hint. Each argument
 * has a 3-bit group in flags, and cached objects are rebuilt only when their group or slot check
 * calls for it. textFieldColors supplies the colors that SearchHintContent passes on.
 */
package app.search.ui2

import actions.InvokeCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import app.ui.form.p_2
import sdk.init.l1_2
import androidx.compose.ui.graphics.GraphicsLayerScope
import sdk.init.x0_2
import app.ui.shared.c2_2
import app.ui.shared.e_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.lambdas.bj_2
import app.lambdas.gj_2
import h0.a_2
import ralvolor.RalvoLor
import q1.k
import textinput.SearchHintHolder
import app.ui.compose2.ThemeColors
import androidx.compose.ui.Alignment
import x1.i_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

fun SearchField(
    modifier: Modifier,
    width: Float,
    hint: String,
    onSearchClicked: () -> Unit,
    composer: Composer,
    flags: Int,
) {
    // Every later step goes through x, not through composer.
    val x = composer.j(-676594696)
    var flags2 = flags
    // Record for each parameter whether it changed since the last composition.
    if (flags and 6 == 0) {
        flags2 =
            flags2 or if (x.O(modifier)) 4 else 2
    }
    if (flags and 0x30 == 0) {
        flags2 =
            flags2 or if (x.d(width)) 32 else 16
    }
    if (flags and 0x180 == 0) {
        flags2 =
            flags2 or if (x.O(hint)) 256 else 128
    }
    if (flags and 0xc00 == 0) {
        flags2 =
            flags2 or if (x.D(onSearchClicked)) 2048 else 1024
    }
    // 0x493 keeps bit 0 plus the low bit of each group (2, 16, 128, 1024). For example, flags 0
    // with all four checks false gives flags2 = 1170, so the second argument is false. If
    // x.d(width) is true, the width group becomes 32 instead of 16, giving 1154, which makes it
    // true.
    if (x.t(flags2 and 1, flags2 and 0x493 != 1170)) {
        var z2 = flags2 and 0x70 == 32
        var B = x.B()
        val a = Composer.a_2.a
        // The layer block is rebuilt when width's group is 32 or when the slot read is identical
        // to Composer.a_2.a; otherwise the stored block is reused.
        if (z2 || B === a) {
            // GraphicsLayerAlphaBlock sets alpha to the value it holds, so width becomes the row's
            // alpha.
            x.u(GraphicsLayerAlphaBlock(width).also { B = it })
        }
        val b2 = Modifier.a_2.a
        val modifierX = l1_2.a(modifier, B as (GraphicsLayerScope) -> Unit)
        val constraintMeasureBlocks = e_2.a
        val c = Alignment.a_2.k
        val measurePolicy = j3_2.a(constraintMeasureBlocks, c, x, 0x30)
        val T = x.T.hashCode()
        val s = x.T()
        val modifierC = i_2.c(x, modifierX)
        val uiNodeFactory = ComposeUiNode.a_2.b_4
        x.G()
        // uiNodeFactory is handed over only when x.S is true.
        if (x.S) x.w(uiNodeFactory) else x.s()
        val setMeasurePolicy = ComposeUiNode.a_2.f_4
        s5_2.c(x, measurePolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.a_2.e_4
        s5_2.c(x, s, setLocalMap)
        val m = ComposeUiNode.a_2.g
        s5_2.a(x, T, m)
        val h = ComposeUiNode.a_2.h
        s5_2.b(x, h)
        val setModifier = ComposeUiNode.a_2.d_4
        s5_2.c(x, modifierC, setModifier)
        val weight = 1.0f
        if (!(1.0f > 0.0)) {
            a_2.a("invalid weight; must be greater than zero")
        }
        val modifierH = c2_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
        val alignment2 = Alignment.a_2.j
        val measurePolicy2 = j3_2.a(constraintMeasureBlocks, alignment2, x, 0)
        val T2 = x.T.hashCode()
        val s2 = x.T()
        val modifierC2 = i_2.c(x, modifierH)
        x.G()
        if (x.S) x.w(uiNodeFactory) else x.s()
        s5_2.c(x, measurePolicy2, setMeasurePolicy)
        s5_2.c(x, s2, setLocalMap)
        p_2.a(T2, x, m, x, h)
        s5_2.c(x, modifierC2, setModifier)
        // Unlike B and B3, B2 has no change-flag check, so the SearchHintHolder made here is kept
        // for as long as the slot holds it.
        var B2 = x.B()
        if (B2 === a) {
            B2 = SearchHintHolder(2)
            x.u(B2)
        }
        // This chain starts from the bare Modifier.a_2.a rather than from modifier, so the
        // caller's modifier affects only the outer node.
        val sizedModifier = p3_2.e(b2, 36)
        if (!(1.0f > 0.0)) {
            a_2.a("invalid weight; must be greater than zero")
        }
        val modifierH2 = sizedModifier.h(
            c2_2(
                if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                true,
            ),
        )
        var z3 = flags2 and 0x1c00 == 0x800
        var B3 = x.B()
        if (z3 || B3 === a) {
            B3 = InvokeCallback(onSearchClicked, 2)
            x.u(B3)
        }
        // The clickable wrapper gets B3 and modifierH2, and SearchHintContent(hint) is passed
        // through k.b under key -1445777091 as the decoration slot.
        p0.r_2.a(
            "",
            B2 as (String) -> Unit,
            yb0.c_2.a(RalvoLor.clickable(0, x, B3 as () -> Unit, modifierH2), "searchHeaderButtonTag"),
            false,
            false,
            null,
            null,
            null,
            true,
            0,
            0,
            null,
            null,
            null,
            null,
            k.b(-1445777091, SearchHintContent(hint), x),
            x,
            0x6000c36,
            196608,
            32496,
        )
        x.Y(true)
        x.Y(true)
    } else {
        x.H()
    }
    val yVarA0 = x.a0()
    // The replay passes the caller's original flags with bit 0 set, not flags2, so the change
    // groups are worked out again on that run.
    if (yVarA0 != null) {
        // Recompose with the same arguments when this scope is invalidated.
        yVarA0.d = { a2: Any, _: Int ->
            SearchField(
                modifier,
                width,
                hint,
                onSearchClicked,
                a2 as Composer,
                flags or 1,
            )
        }
    }
}

/**
 * Fills argument positions 4–6 with ThemeColors.j and 10–12 with x0_2.k, and passes 0L in every
 * other color position.
 */
fun textFieldColors(composer: Composer): bj_2 {
    val a = gj_2.a
    val colorTokens = ThemeColors.j
    val colorTokens2 = x0_2.k
    return gj_2.c(
        0L,
        0L,
        0L,
        colorTokens,
        colorTokens,
        colorTokens,
        0L,
        0L,
        0L,
        colorTokens2,
        colorTokens2,
        colorTokens2,
        0L,
        0L,
        0L,
        0L,
        composer,
        0x7fffc78f,
    )
}
