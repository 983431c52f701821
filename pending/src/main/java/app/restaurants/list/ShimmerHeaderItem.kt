package app.restaurants.list

import androidx.compose.runtime.r_2
import androidx.compose.runtime.s5_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import shimmer.PlaceholderModifier
import kotlin.Unit

/** Loading placeholder: a shimmering header bar and a row of six small circles. */
class ShimmerHeaderItem : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as i0.f_2
        val composer = p2 as r_2
        val flags = p3 as Int
        // Flags 0x10 make (flags and 0x11) equal 16, so false is passed; 0x11 passes true.
        if (composer.t(flags and 1, (flags and 0x11) != 16)) {
            val modifier = x1.j_2.a_2.a
            val fullWidth = g0.g_2.a(modifier)
            val spacing = 16f
            // The header bar is emitted before the row node is started, and it is not part of the
            // row.
            g0.n_2.a(PlaceholderModifier.placeholder(u2_2.h(fullWidth, spacing, 0.0f, 2), o0.h_2.b(spacing), 3), composer, 0)
            val rowModifier = com.google.gson.internal.s_2.b(modifier, spacing, composer, modifier, 1.0f)
            val arrangement = g0.e_2.a
            // Five between the circles here, while 16 is used around the header and the row.
            val measurePolicy = j3_2.a(g0.e_2.i(5f, x1.d_2.a_2.n), x1.d_2.a_2.j, composer, 6)
            val keyHash = composer.n().hashCode()
            val localMap = composer.q()
            val materialized = x1.i_2.c(composer, rowModifier)
            val factory = x2.g_2.a_2.b_4
            // Emits the row layout node.
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
            }
            composer.G()
            if (composer.h()) {
                composer.w(factory)
            } else {
                composer.s()
            }
            s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, keyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materialized, x2.g_2.a_2.d_4)
            composer.P(-1385500279)
            for (i in 0 until 6) {
                // Six placeholders using o0.h_2.a, where the header uses o0.h_2.b(16); third
                // argument 3 in both.
                g0.n_2.a(PlaceholderModifier.placeholder(p3_2.m(modifier, 8f), o0.h_2.a, 3), composer, 0)
            }
            composer.J()
            composer.v()
            s3_2.a(composer, p3_2.e(modifier, 24f))
        } else {
            composer.H()
        }
        return Unit
    }
}
