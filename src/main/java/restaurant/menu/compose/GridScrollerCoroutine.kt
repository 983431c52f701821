package restaurant.menu.compose

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * A null state does nothing, and an IllegalStateException from scrolling is swallowed.
 */
internal suspend fun gridScroller(scrollState: LazyGridState?, index: Int) {
    try {
        scrollState?.scrollToItem(
            index = index,
        )
    } catch (e: IllegalStateException) {
        // Scrolling failures are ignored
    }
}
