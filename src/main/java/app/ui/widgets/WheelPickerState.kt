/*
 * Tracks a wheel picker's selected item on top of a LazyListState, which handles all scrolling.
 * After each scroll or count change, the picker takes the first visible row as selected. If that
 * row has scrolled at least half its size past the viewport start, the picker takes the next row
 * instead. The selected index is -1 while no item is available.
 */
package app.ui.widgets

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import kotlinx.coroutines.CancellableContinuation
import kotlin.math.abs

class WheelPickerState(initialIndex: Int = 0) : ScrollableState {

    internal val lazyListState = LazyListState()
    private val currentIndexState = mutableIntStateOf(initialIndex)
    /**
     * Read by item content for highlighting. calculateSnappedIndex writes it directly, and
     * setCurrentIndex writes it too.
     */
    @JvmField val snappedIndexState = mutableIntStateOf(initialIndex)

    /** The currently centered/settled item index (derived from scroll state) */
    val currentIndex: Int get() = currentIndexState.intValue

    /**
     * Cleared by setCurrentIndex once the selection reaches it. notifyCountChanged scrolls to it
     * again when the count grows past it.
     */
    private var pendingScrollIndex: Int? = initialIndex
    private var scrollContinuation: CancellableContinuation<Unit>? = null

    /**
     * Holds the last item count, not a scroll target. While it is 0, the snapped index is -1.
     */
    internal var targetIndex = 0

    companion object {
        /**
         * Saves only currentIndex. The restored state takes it as its initial and pending index.
         */
        val Saver: Saver<WheelPickerState, *> = listSaver(
            save = { state -> listOf(state.currentIndex) },
            restore = { WheelPickerState(it[0]) },
        )
    }

    internal fun setCurrentIndex(index: Int) {
        // Index can be -1 if no item is visible (empty list)
        val newIndex = index.coerceAtLeast(-1)
        // An unchanged value returns early, so the pending-scroll check runs only on a real
        // change.
        if (currentIndexState.intValue != newIndex) {
            currentIndexState.intValue = newIndex
            snappedIndexState.intValue = newIndex
            // Resume pending scroll if reached
            if (pendingScrollIndex == newIndex) {
                pendingScrollIndex = null
                scrollContinuation?.resumeWith(Result.success(Unit))
                scrollContinuation = null
            }
        }
    }

    internal fun updateIndexFromLayout() {
        val newIndex = calculateSnappedIndex()
        setCurrentIndex(newIndex)
    }

    private fun calculateSnappedIndex(): Int {
        var snappedItem: LazyListItemInfo? = null
        if (targetIndex > 0) {
            val layoutInfo = lazyListState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            if (visibleItems.isNotEmpty()) {
                // Example: with an item size of 100, an offset 60 from the viewport start gives 60
                // ≥ 50, so the second item is chosen; at 40 the first stays.
                snappedItem = visibleItems.first()
                // Take the second item once the first one is scrolled off by half its size or more
                if (visibleItems.size > 1 &&
                    abs(snappedItem.offset - layoutInfo.viewportStartOffset) >= snappedItem.size / 2
                ) {
                    snappedItem = visibleItems[1]
                }
            }
        }
        return (snappedItem?.index ?: -1)
            .also { snappedIndexState.intValue = it }
    }

    internal suspend fun notifyCountChanged(count: Int) {
        targetIndex = count.coerceAtLeast(0)

        when {
            // Case 1: Data was removed and currentIndex is now out of bounds
            currentIndex > count - 1 -> {
                // Example: a count of 3 with currentIndex 5 selects 2. A count of 0 selects -1.
                setCurrentIndex(count - 1)
                return
            }
            // Case 2: A pending scroll is waiting for a larger count,
            // so we trigger the scroll now that the item exists in the model.
            pendingScrollIndex != null && count > pendingScrollIndex!! -> {
                // Example: a pending index of 4 with a new count of 5 scrolls to 4 now.
                scrollToIndex(pendingScrollIndex!!)
            }
        }

        // If the index is still -1, for example after the list was empty, the picker computes it
        // from the current layout.
        if (currentIndex < 0) {
            updateIndexFromLayout()
        }
    }

    suspend fun scrollToIndex(index: Int) {
        // This local shadows the count field. A negative index scrolls to 0.
        val targetIndex = index.coerceAtLeast(0)
        lazyListState.scrollToItem(targetIndex)
        updateIndexFromLayout()
    }

    suspend fun animateScrollToIndex(index: Int) {
        val targetIndex = index.coerceAtLeast(0)
        lazyListState.animateScrollToItem(targetIndex, 0)
        updateIndexFromLayout()
    }

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        lazyListState.scroll(scrollPriority, block)

    override val isScrollInProgress: Boolean
        get() = lazyListState.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float =
        lazyListState.dispatchRawDelta(delta)
}
