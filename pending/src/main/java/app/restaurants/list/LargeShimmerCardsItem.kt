package app.restaurants.list

import androidx.compose.runtime.r_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import shimmer.PlaceholderModifier
import kotlin.Unit

/** Loading placeholder: five large shimmering cards sized to the parent width. */
class LargeShimmerCardsItem : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as i0.f_2
        val composer = p2 as r_2
        var flags = p3 as Int
        // If bits 1 and 2 are both clear, one is set: 4 when O returns true for itemScope, else 2.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.O(itemScope)) 4 else 2)
        }
        // Example: flags 0x10 with O false become 0x12, and 0x12 and 0x13 is 18, so false is
        // passed.
        if (composer.t(flags and 1, (flags and 0x13) != 18)) {
            for (i in 0 until 5) {
                // Here itemScope.a gets 0.85 and p3_2.e gets 250. SmallShimmerCardsItem uses 0.8
                // and 220.
                g0.n_2.a(
                    PlaceholderModifier.placeholder(
                        u2_2.h(itemScope.a(p3_2.e(x1.j_2.a_2.a, 250f), 0.85f), 16f, 0.0f, 2),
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
