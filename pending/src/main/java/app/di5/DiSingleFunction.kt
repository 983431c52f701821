package app.di5

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.restaurant.menu.compose.placeholder
import app.draggable.ca_2
import app.ui.shared.p3_2

/** Every grid item takes a single cell. */
val singleColumnSpan: LazyGridItemSpanScope.(Int) -> GridItemSpan = { GridItemSpan(1) }

/** Empty text with a fixed size that stands in while content is loading. */
val emptyTextPlaceholder: (Composer, Int) -> Unit = { composer, changed ->
    if (composer.t(changed and 1, (changed and 3) != 2)) {
        // The text is empty, so the modifier chain wrapped in placeholder gives the fixed size.
        ca_2.b(
            "", placeholder(p3_2.q(p3_2.e(Modifier, 15F), 60F), null, 7), 0L, 0L, null, null, 0L, null, 0L,
            0, false, 0, 0, null, null, composer, 6, 0, 131068
        )
    } else {
        // Reuses what was emitted before, with no new text drawn.
        composer.skipToGroupEnd()
    }
}
