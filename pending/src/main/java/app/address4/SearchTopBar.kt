/*
 * Emits a reusable row node holding an edit icon, a spacer and a close icon. Measure policy,
 * composition locals, key hash and modifier are read before the node is opened and handed to it
 * right after; then the children are emitted and endNode closes the row. Each click handler is
 * cached in a remembered slot and rebuilt only when its inputs change: the edit action from
 * listener and state, the close action from onClose.
 */
package app.address4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import app.location2.AddressSelectionState
import com.alvora.tbapp.R
import ralvolor.RalvoLorKt
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.lambdas.ha_2
import androidx.compose.animation.AnimatedVisibilityScope

class SearchTopBar(
    @JvmField val listener: AddressListListener,
    @JvmField val state: AddressSelectionState,
    @JvmField val onClose: (Boolean) -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val measurePolicy = j3_2.a(g0.e_2.a, x1.d_2.a_2.j, composer, 0)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val modifierCompanion = x1.j_2.a_2.a
        val modifier = x1.i_2.c(composer, modifierCompanion)
        val factory = x2.g_2.a_2.b_4
        // Fails before any node is opened when the composer has no applier.
        if (composer.applier == null) {
            kotlin.jvm.internal.t_2.c()
            throw NullPointerException()
        }
        // Emits the row layout node that holds both icons
        composer.startReusableNode()
        // The first composition builds a new node from factory; later ones reuse the node already
        // in the slot table.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // These calls need the node entered just above, so they must stay between node creation
        // and the first child.
        s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
        s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
        s5_2.a(composer, compositeKeyHash, x2.g_2.a_2.g)
        s5_2.b(composer, x2.g_2.a_2.h)
        s5_2.c(composer, modifier, x2.g_2.a_2.d_4)
        val icon = d3.d_2.a(R.drawable.ic_edit_filled, composer, 6)
        // Both checks run on every pass because of the non-short-circuit or, so a changed state
        // alone is enough to rebuild the edit action.
        val editChanged = composer.changedInstance(listener) or composer.changed(state)
        var onEditClick = composer.rememberedValue()
        if (editChanged || onEditClick === Composer.Empty) {
            onEditClick = EditAddressClickAction(listener, state)
            composer.updateRememberedValue(onEditClick)
        }
        ha_2.a(
            icon,
            null,
            RalvoLorKt.clickable(6, composer, onEditClick as () -> Unit, modifierCompanion),
            0L,
            composer,
            56,
            8
        )
        s3_2.a(composer, p3_2.q(modifierCompanion, 16))
        val icon2 = d3.d_2.a(R.drawable.ic_close_pie, composer, 6)
        // Only onClose is compared, since the 0 passed to CallbackAction is constant.
        val closeChanged = composer.changed(onClose)
        var onCloseClick = composer.rememberedValue()
        if (closeChanged || onCloseClick === Composer.Empty) {
            onCloseClick = CallbackAction(onClose, 0)
            composer.updateRememberedValue(onCloseClick)
        }
        ha_2.a(
            icon2,
            null,
            RalvoLorKt.clickable(6, composer, onCloseClick as () -> Unit, modifierCompanion),
            0L,
            composer,
            56,
            8
        )
        // Closes the node opened by startReusableNode; everything emitted since then becomes its
        // children.
        composer.endNode()
    }
}
