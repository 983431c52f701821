/*
 * Fills a LazyGridScope with twelve items from the list 1 to 12, passing each index to one shared
 * MonthItemContent that also receives both int states.
 */
package app.calendar.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState

/**
 * Content of the vertical grid: one item for each number from 1 to 12.
 */
class GridItemsContent(
    val selectedState: MutableIntState,
    val scrollState: MutableIntState,
) : Function1<LazyGridScope, Unit> {

    override fun invoke(scope: LazyGridScope) {
        // Each invoke builds a new list, ItemSelectionCallback and MonthItemContent.
        val list = (1..12).toList()
        val size = list.size
        val key = ItemSelectionCallback(list)
        val itemContent = MonthItemContent(list, selectedState, scrollState)
        scope.items(count = size, contentType = key) { index ->
            itemContent(this, index)
        }
    }
}
