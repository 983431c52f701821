package app.restaurants.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import app.ui.shared.c2_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import shimmer.PlaceholderModifier
import kotlin.Unit

/** Loading placeholder section: a row of two shimmer bars above a horizontal lazy row. */
class RestaurantListSectionItem : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        // Flags 0x10 make (flags and 0x11) equal 16, so false is passed; 0x11 passes true.
        if (composer.t(flags and 1, (flags and 0x11) != 16)) {
            val modifier = androidx.compose.ui.Modifier
            val fullWidth = p3_2.d(modifier, 1.0f)
            val spacing = 16f
            // The spacing of 16 is also used for the trailing s3_2 call.
            val rowModifier = u2_2.f(fullWidth, spacing)
            val arrangement = g0.e_2.e
            val alignment = androidx.compose.ui.Alignment.a_2.k
            val measurePolicy = j3_2.a(arrangement, alignment, composer, 54)
            val keyHash = composer.n().hashCode()
            val localMap = composer.q()
            val materialized = x1.i_2.c(composer, rowModifier)
            val factory = androidx.compose.ui.node.ComposeUiNode.a_2.b_4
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
            s5_2.c(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.a_2.f_4)
            s5_2.c(composer, localMap, androidx.compose.ui.node.ComposeUiNode.a_2.e_4)
            s5_2.a(composer, keyHash, androidx.compose.ui.node.ComposeUiNode.a_2.g)
            s5_2.b(composer, androidx.compose.ui.node.ComposeUiNode.a_2.h)
            s5_2.c(composer, materialized, androidx.compose.ui.node.ComposeUiNode.a_2.d_4)
            val titleModifier = p3_2.e(modifier, 40f)
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            g0.n_2.a(PlaceholderModifier.placeholder(u2_2.j(titleModifier.h(c2_2(1.0f, true)), 0.0f, 0.0f, 50f, 0.0f, 11), null, 7), composer, 0)
            g0.n_2.a(PlaceholderModifier.placeholder(p3_2.q(p3_2.e(modifier, 30f), 80f), null, 7), composer, 0)
            composer.v()
            val listModifier = p3_2.d(modifier, 1.0f)
            // There is no O check because the content takes nothing from outside. It is built only
            // when B returns the Composer.a_2.a marker; otherwise the value from B is used as is.
            var content = composer.B()
            if (content == Composer.a_2.a) {
                content = PlaceholderRowContent(0)
                composer.u(content)
            }
            // The alignment is the same androidx.compose.ui.Alignment.a_2.k given to the row's measurePolicy above.
            i0.e_2.b(listModifier, null, null, null, alignment, null, false, null, content as Function1<*, *>, composer, 805502982, 478)
            s3_2.a(composer, p3_2.e(modifier, spacing))
        } else {
            composer.H()
        }
        return Unit
    }
}
