package app.restaurants.list

import androidx.compose.runtime.r_2
import androidx.compose.runtime.s5_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import shimmer.PlaceholderModifier
import kotlin.Unit

/** Loading placeholder: a padded row of six shimmering boxes followed by a spacer. */
class LoadingPlaceholderItem : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as i0.f_2
        val composer = p2 as r_2
        val flags = p3 as Int
        // The body runs only when t returns true. Flags 0x10 give (flags and 0x11) == 16, so false
        // is passed; 0x11 gives true.
        if (composer.t(flags and 1, (flags and 0x11) != 16)) {
            val modifier = x1.j_2.a_2.a
            val fullWidth = p3_2.d(modifier, 1.0f)
            val spacing = 16f
            // The same spacing of 16 feeds both this row modifier and the arrangement given to
            // measurePolicy.
            val rowModifier = u2_2.h(fullWidth, spacing, 0.0f, 2)
            val measurePolicy = j3_2.a(g0.e_2.g(spacing), x1.d_2.a_2.k, composer, 54)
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
            // These five s5_2 writes follow either branch of h(), so both branches get the same
            // values.
            s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, keyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materialized, x2.g_2.a_2.d_4)
            composer.P(-1537187986)
            // Always six boxes, whatever the data.
            for (i in 0 until 6) {
                g0.n_2.a(PlaceholderModifier.placeholder(p3_2.m(modifier, 50f), null, 7), composer, 0)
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
