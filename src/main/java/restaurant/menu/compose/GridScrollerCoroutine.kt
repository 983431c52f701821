package restaurant.menu.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.coroutines.cancellation.CancellationException

/**
 * A null state does nothing, and an IllegalStateException from scrolling is swallowed (a
 * cancellation is rethrown).
 */
internal suspend fun gridScroller(scrollState: LazyGridState?, index: Int) {
    try {
        scrollState?.scrollToItem(
            index = index,
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: IllegalStateException) {
        // Scrolling failures are ignored
    }
}
