package app.search.ui2

import ui.IconCompositeFactory
import q1.j_2

/**
 * One shared instance, so every search field reuses the same slot.
 */
object SearchFieldDefaults {
    /** Composable slot handed to the decoration box of the search field. */
    @JvmField
    val cachedStyle: j_2 = j_2(
        false,
        2134318884,
        IconCompositeFactory(1),
    )
}
