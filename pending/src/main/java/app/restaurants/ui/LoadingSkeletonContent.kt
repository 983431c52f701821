package app.restaurants.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import restaurant.menu.compose.withOptionalClick

class LoadingSkeletonContent : Function3<i0.f_2, Composer, Int, Unit> {
    override fun invoke(
        scope: i0.f_2,
        composer: Composer,
        flags: Int,
    ) {


        // When shouldExecute returns false, skipToGroupEnd keeps the previous output, including
        // the row node.
        if (composer.shouldExecute(flags and 1, flags and 0x11 != 16)) {

            val modifier = x1.j_2.a_2.a
            val fillWidth = p3_2.d(modifier, 1.0f)
            val spacing = 16f
            // The same spacing value is passed here and to the arrangement below, keeping them in
            // step.
            val rowModifier = u2_2.h(fillWidth, spacing, 0.0f, 2)
            // Row layout node, spelled out
            val measurePolicy = j3_2.a(g0.e_2.g(spacing), x1.d_2.a_2.k, composer, 54)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = x1.i_2.c(composer, rowModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            if (composer.applier == null) {
                kotlin.jvm.internal.t_2.c()
            }
            // Only inserting creates the node; later passes reuse it through useNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, keyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materializedModifier, x2.g_2.a_2.d_4)

            // The fixed loop of six children sits in its own replace group, which must close
            // before endNode ends the row.
            composer.startReplaceGroup(-1553015447)
            (1..6).forEach { _ ->
                g0.n_2.a(withOptionalClick(p3_2.m(modifier, 50f), null, 7), composer, 0)
            }
            composer.endReplaceGroup()

            composer.endNode()

            // Emitted after endNode, so it is a sibling of the row, not a child.
            s3_2.a(composer, p3_2.e(modifier, 32f))

        } else {

            composer.skipToGroupEnd()

        }
    }
}
