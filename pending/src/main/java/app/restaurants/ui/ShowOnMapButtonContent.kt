package app.restaurants.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import com.alvora.tbapp.R
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import styles.boldTextStyleDefaults

class ShowOnMapButtonContent : Function3<x.n0_2, Composer, Int, Unit> {
    /**
     * This body has no skip check, so it emits the row on every invocation.
     */
    override fun invoke(
        scope: x.n0_2,
        composer: Composer,
        changed: Int
    ) {
        // Row layout node, spelled out
        val measurePolicy = j3_2.a(g0.e_2.a, x1.d_2.a_2.j, composer, 0)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val modifier = x1.j_2.a_2.a
        val materializedModifier = x1.i_2.c(composer, modifier)
        val nodeFactory = x2.g_2.a_2.b_4
        if (composer.applier == null) {
            kotlin.jvm.internal.t_2.c()
        }
        // createNode runs only while inserting; on recomposition useNode reuses the existing node.
        // Properties must be applied after this and before endNode.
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

        g1.yj_2.b(
            d3.g_2.c(composer, R.string.page_dine_in_res_list_show_on_map), null, 0L, 0L, null, 0L, null,
            null, 0L, 0, false, 0, 0, null,
            boldTextStyleDefaults(0, 12, e2.x0_2.f, w3.u_2.d(14)),
            composer, 0, 0, 131070
        )

        // Emitted before endNode, so it stays inside the row after the text.
        s3_2.a(composer, p3_2.q(modifier, 8f))

        // Closes the row; it must pair with startReusableNode above.
        composer.endNode()

    }
}
