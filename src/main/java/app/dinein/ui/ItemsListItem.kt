/*
 * Shows the menu items as a horizontal pager below a 24 dp gap. Each page draws AddressSearchJob
 * for its index of the shared list. The callbacks, selection state and root state are handed to
 * every page.
 */
package app.dinein.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.restaurants.dinein.DineInViewModelBase

@Composable
fun LazyItemScope.ItemsListItem(
    items: List<Any>,
    spacing: Float,
    itemsWidth: Float,
    maxHeight: Float,
    callbacks: DineInViewModelBase,
    selectionState: MutableIntState,
    rootState: MutableState<Any?>
) {
    Spacer(Modifier.height(24.dp))
    // The page count lambda reads items.size, so the pager follows the list it was given.
    val pagerState = rememberPagerState { items.size }
    // With more than one item the end padding lets the next item peek in
    val endPadding = if (items.size > 1) itemsWidth - maxHeight + 16 else 16f
    // The start padding is the spacing value in dp, and the pages sit 8 dp apart.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = spacing.dp, end = endPadding.dp),
        pageSpacing = 8.dp
    ) { page ->
        AddressSearchJob(items, page, callbacks, selectionState, rootState)
    }
}
