/*
 * Draws a quantity control as a row. The first child depends on expanded and count: when collapsed
 * with a positive count it is a tappable box showing the count, and otherwise it is an add icon.
 * Both versions call onAdd when tapped. After that child, j0_2.c receives expanded together with a
 * CountLabel built from count, onRemove and expanded, so the label's isActive always equals
 * expanded. The row is opened with composer.G and closed with composer.v, and the count box is a
 * nested node closed before the row.
 */
package app.menu.category

import app.compose.lambdas.t1_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s5_2
import app.draggable.ca_2
import com.alvora.tbapp.R
import sdk.init.x0_2
import app.ui.shared.j3_2
import app.ui.shared.n3_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import kotlin.jvm.internal.t_2
import ralvolor.RalvoLorKt
import w3.u_2
import x.j0_2

class QuantityStepper(
    val expanded: Boolean,
    val count: Int,
    val onAdd: () -> Unit,
    val onRemove: () -> Unit,
) : (r_2, Int) -> Unit {
    override fun invoke(composer: r_2, changed: Int) {
        // The low bits of changed decide whether to emit. If composer.t returns false, the row is
        // skipped through composer.H.
        if (composer.t(changed and 1, changed and 3 != 2)) {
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
            val setMeasurePolicy = x2.g_2.a_2.f_4
            s5_2.c(composer, rowPolicy, setMeasurePolicy)
            val setLocals = x2.g_2.a_2.e_4
            s5_2.c(composer, rowLocals, setLocals)
            val setKeyHash = x2.g_2.a_2.g
            s5_2.a(composer, rowKeyHash, setKeyHash)
            val applyReuse = x2.g_2.a_2.h
            s5_2.b(composer, applyReuse)
            val setModifier = x2.g_2.a_2.d_4
            s5_2.c(composer, rowModifier, setModifier)
            // This marker is compared with composer.B() in both branches to spot an empty cache
            // slot.
            val empty = r_2.a_2.a
            // For expanded = false and count = 3, the count box is shown. For count = 0, or for
            // expanded = true, the add icon is shown instead.
            if (!expanded && count > 0) {
                // Collapsed with items: show the count
                composer.P(-1521909028)
                val countSize = p3_2.m(modifier, 40f)
                val addChanged = composer.O(onAdd)
                var addClick = composer.B()
                // In each branch the add lambda is rebuilt only when onAdd changes or the slot is
                // empty. Distinct group keys in the two branches keep their cached values apart.
                if (addChanged || addClick == empty) {
                    addClick = { onAdd() }
                    composer.u(addClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = RalvoLorKt.clickableModifier(6, composer, addClick as () -> Unit, countSize)
                val boxPolicy = g0.n_2.d(x1.d_2.a_2.e, false)
                val boxKeyHash = java.lang.Long.hashCode(composer.n())
                val boxLocals = composer.q()
                val boxModifier = x1.i_2.c(composer, clickable)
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
                s5_2.c(composer, boxPolicy, setMeasurePolicy)
                s5_2.c(composer, boxLocals, setLocals)
                s5_2.a(composer, boxKeyHash, setKeyHash)
                s5_2.b(composer, applyReuse)
                s5_2.c(composer, boxModifier, setModifier)
                // The count text here uses x0_2.f, a fixed color, unlike CountLabel, whose color
                // varies with isActive.
                ca_2.b(
                    count.toString(),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    RalvoLorKt.regularTextStyle(0, 12, x0_2.f, u_2.d(16)),
                    composer,
                    0,
                    0,
                    65534
                )
                // v closes the count box and J ends the branch group. Both are needed before the
                // row can continue.
                composer.v()
                composer.J()
            } else {
                // This branch covers count at most 0 as well as any expanded state, even when
                // count is positive.
                composer.P(-1521427443)
                val addIcon = d3.d_2.a(R.drawable.ic_add_content_brand, composer, 6)
                val iconSize = p3_2.m(modifier, 40f)
                val addChanged = composer.O(onAdd)
                var addClick = composer.B()
                if (addChanged || addClick == empty) {
                    addClick = { onAdd() }
                    composer.u(addClick)
                }
                @Suppress("UNCHECKED_CAST")
                t1_2.a(
                    addIcon,
                    null,
                    u2_2.f(RalvoLorKt.clickableModifier(6, composer, addClick as () -> Unit, iconSize), 10f),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                composer.J()
            }
            val rowScope = n3_2.a
            // When expanded is true, the child modifier is rowScope.b(modifier, 1.0f, true), and
            // otherwise it is the plain modifier. The CountLabel lambda is passed through q1.k.b
            // under a fixed key, with this composer.
            j0_2.c(
                rowScope,
                expanded,
                if (expanded) rowScope.b(modifier, 1.0f, true) else modifier,
                null,
                null,
                null,
                q1.k.b(-1618130772, CountLabel(count, onRemove, expanded), composer),
                composer,
                1572870,
                28
            )
            // This closes the row opened at the top of the emitting branch.
            composer.v()
        } else {
            // This runs only when composer.t returned false, and nothing in the row is emitted.
            composer.H()
        }
    }
}
