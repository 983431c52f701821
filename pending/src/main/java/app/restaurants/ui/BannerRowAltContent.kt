/*
 * Composes one lazy-list item in three parts: a hand-built layout node holding two children, then
 * a call whose content object is remembered, then a last call sized from the same 16f spacing. The
 * node's measure policy, locals, key hash and materialized modifier are computed first. The node
 * is then created or reused, given those values, filled with the two children and closed by
 * endNode. The only difference from BannerRowContent is the remembered object, which here comes
 * from k(1).
 */
package app.restaurants.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import app.ui.shared.c2_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import restaurant.menu.compose.withOptionalClick

class BannerRowAltContent : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, flags: Int) {
        // Only a result of exactly 16 from flags and 0x11 lets the composer skip the body. For
        // example, flags 16 gives 16, while flags 17 gives 17 and 0 gives 0.
        if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {

            val modifier = androidx.compose.ui.Modifier
            val fillWidth = p3_2.d(modifier, 1.0f)
            val spacing = 16f
            val rowModifier = u2_2.f(fillWidth, spacing)
            val arrangement = g0.e_2.e
            val alignment = androidx.compose.ui.Alignment.a_2.k
            // Row layout node, spelled out
            val measurePolicy = j3_2.a(arrangement, alignment, composer, 54)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = x1.i_2.c(composer, rowModifier)
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.a_2.b_4
            if (composer.applier == null) {
                kotlin.jvm.internal.t_2.c()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                // createNode runs while the composer is inserting, as on first composition;
                // otherwise the node already in this slot is reused.
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The values gathered above go to the node in this order, after the node exists and
            // before either child is composed.
            s5_2.c(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.a_2.f_4)
            s5_2.c(composer, localMap, androidx.compose.ui.node.ComposeUiNode.a_2.e_4)
            s5_2.a(composer, keyHash, androidx.compose.ui.node.ComposeUiNode.a_2.g)
            s5_2.b(composer, androidx.compose.ui.node.ComposeUiNode.a_2.h)
            s5_2.c(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.a_2.d_4)

            val titleModifier = p3_2.e(modifier, 40f)
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            g0.n_2.a(
                withOptionalClick(u2_2.j(titleModifier.h(c2_2(1.0f, true)), 0.0f, 0.0f, 50f, 0.0f, 11), null, 7),
                composer,
                0
            )

            g0.n_2.a(
                withOptionalClick(p3_2.q(p3_2.e(modifier, 30f), 80f), null, 7),
                composer,
                0
            )

            composer.endNode()

            val listModifier = p3_2.d(modifier, 1.0f)
            // Composer.Empty marks a slot never written, so k(1) builds the object once on first
            // composition and the same instance comes back on every recomposition.
            var content = composer.rememberedValue()
            if (content === Composer.Empty) {
                content = io.intercom.android.sdk.m5.conversation.ui.components.row.k(1)
                composer.updateRememberedValue(content)
            }
            @Suppress("UNCHECKED_CAST")
            i0.e_2.b(listModifier,
                null,
                null,
                null,
                alignment,
                null,
                false,
                null,
                content as (i0.j0_2) -> Unit,
                composer, 805502982, 478
            )

            s3_2.a(composer, p3_2.e(modifier, spacing))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
