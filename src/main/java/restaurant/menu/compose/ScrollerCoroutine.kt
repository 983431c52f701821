/*
 * Scrolls a list to an index, shifting indexes above 3 by one and applying a negative offset. A
 * null state does nothing, and an IllegalStateException is swallowed.
 */
package restaurant.menu.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun scroller(scrollState: LazyListState?, index: Int) {
    try {
        scrollState?.let {
            // For example, index 5 scrolls to item 6 at offset -400, while index 3 stays 3 at
            // offset -330.
            val headerIndex = if (index > 3) index + 1 else index
            val scrollValue = if (index == 3) -330 else -400

            it.scrollToItem(index = headerIndex, scrollOffset = scrollValue)
        }

    } catch (e: CancellationException) {
        throw e
    } catch (e: IllegalStateException) {
        // Scrolling failures are ignored
    }
}
