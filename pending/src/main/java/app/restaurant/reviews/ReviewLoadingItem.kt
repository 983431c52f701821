/*
 * Renders the trailing entry under the reviews. While isLoadingMore is true it emits a node with
 * rowModifier and rowPolicy and places g1.re_2.a inside it, given e2.x0_2.b(0.65F,
 * ColorTokens.loaderColor). Otherwise it emits an empty composer.P/J group.
 */
package app.restaurant.reviews

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s5_2
import app.groceries.ui.ColorTokens

class ReviewLoadingItem(
    private val isLoadingMore: MutableState<Boolean>
) : (i0.f_2, Composer, Int) -> Unit {

    override fun invoke(lazyItemScope: i0.f_2, composer: Composer, i: Int) {
        // As in the sheet content, this is false only when bit 4 is set and bit 0 is clear; then
        // composer.H() runs and nothing is emitted.
        if (!composer.t(i and 1, (i and 0x11) != 16)) {
            composer.H()
            return
        }

        // Progress row shown below the list while more reviews load
        if (this.isLoadingMore.value) {
            composer.P(1287552530)
            val rowModifier = g0.u2_2.f(g0.p3_2.d(x1.j_2.a_2.a, 1.0F), 16f)
            val rowPolicy = g0.j3_2.a(g0.e_2.e, x1.d_2.a_2.j, composer, 6)
            val compositeKeyHash = composer.n().hashCode()
            val localMap = composer.q()
            val materializedModifier = x1.i_2.c(composer, rowModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            // Same setter order as the sheet's column: measure policy, locals, key hash, init,
            // then modifier.
            s5_2.c(composer, rowPolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, compositeKeyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materializedModifier, x2.g_2.a_2.d_4)

            g1.re_2.a(
                null,
                e2.x0_2.b(0.65F, ColorTokens.loaderColor),
                0.0F,
                0L,
                0,
                0.0F,
                composer,
                48,
                61
            )
            composer.v()
            composer.J()
        } else {
            // The empty group keeps a P/J pair on this branch too.
            composer.P(1288144506)
            composer.J()
        }
    }

}
