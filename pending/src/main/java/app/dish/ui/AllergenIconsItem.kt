/*
 * Draws a full-width padded row with one 60f icon for each number in allergenIds, spaced 2f apart.
 * The row node gets its measure policy, locals, key hash, init and modifier before any icon is
 * added. Because allergenIds.value is read during composition, assigning a new list to the state
 * redraws the row.
 */
package app.dish.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s5_2

/**
 * Lazy-list item showing a row of icons for the given drawable ids.
 */
class AllergenIconsItem(val allergenIds: MutableState<List<Number>>) :
    Function3<i0.f_2, Composer, Int, Unit> {

    override fun invoke(
        `$this$item`: i0.f_2,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        if (`$composer`.t(`$changed` and 1, (`$changed` and 0x11) != 16)) {
            val baseModifier = x1.j_2.a_2.a
            val fillWidth = g0.p3_2.d(baseModifier, 1.0f)
            val padding = 16f
            // Two padding steps go on top of the full-width modifier: 16f first, then 16f and 4f
            // with mask 5.
            val modifier = g0.u2_2.j(g0.u2_2.h(fillWidth, padding, 0.0f, 2), 0.0f, padding, 0.0f, 4f, 5)
            val rowMeasurePolicy = g0.j3_2.a(g0.e_2.g(2f), x1.d_2.a_2.k, `$composer`, 54)
            val currentCompositeKeyHash = `$composer`.n().hashCode()
            val currentCompositionLocalScope = `$composer`.q()
            val materialized = x1.i_2.c(`$composer`, modifier)
            val constructor = x2.g_2.a_2.b_4
            if (`$composer`.l() == null) {
                kotlin.jvm.internal.t_2.c()
            }
            `$composer`.G()
            if (`$composer`.h()) {
                `$composer`.w(constructor)
            } else {
                `$composer`.s()
            }
            s5_2.c(`$composer`, rowMeasurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(`$composer`, currentCompositionLocalScope, x2.g_2.a_2.e_4)
            s5_2.a(`$composer`, currentCompositeKeyHash, x2.g_2.a_2.g)
            s5_2.b(`$composer`, x2.g_2.a_2.h)
            s5_2.c(`$composer`, materialized, x2.g_2.a_2.d_4)
            // The loop sits between P(-345553241) and J(), and the key is fixed in code.
            `$composer`.P(-345553241)
            // Each Number is turned into a drawable id with toInt(). An empty list leaves the row
            // with no icons, and a duplicate id draws its icon once for each occurrence.
            for (number in allergenIds.value) {
                a0.t1_2.a(
                    d3.d_2.a(number.toInt(), `$composer`, 0),
                    null,
                    g0.p3_2.m(baseModifier, 60f),
                    null, null, 0.0f, null,
                    `$composer`, 440, 120
                )
            }
            `$composer`.J()
            `$composer`.v()
        } else {
            `$composer`.H()
        }
    }
}
