package app.restaurants.list

import androidx.compose.runtime.r_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import shimmer.PlaceholderModifier
import kotlin.Unit

/** Loading placeholder: five smaller shimmering cards sized to the parent width. */
class SmallShimmerCardsItem : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as i0.f_2
        val composer = p2 as r_2
        var flags = p3 as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.O(itemScope)) 4 else 2)
        }
        // Example: flags 0x10 with O true become 0x14, and 0x14 and 0x13 is 0x10, not 18, so true
        // is passed.
        if (composer.t(flags and 1, (flags and 0x13) != 18)) {
            for (i in 0 until 5) {
                // Here itemScope.a gets 0.8 and p3_2.e gets 220. LargeShimmerCardsItem uses 0.85
                // and 250.
                g0.n_2.a(
                    PlaceholderModifier.placeholder(
                        u2_2.h(itemScope.a(p3_2.e(x1.j_2.a_2.a, 220f), 0.8f), 16f, 0.0f, 2),
                        o0.h_2.b(12f),
                        3
                    ),
                    composer,
                    0
                )
            }
        } else {
            composer.H()
        }
        return Unit
    }
}
