/*
 * Fills the lazy list scope with items.size entries, passing ListItemClickHandler the items and a
 * SearchResultItemRenderer that gets the items, the full state, onItemClick and onEmpty.
 */
package app.search.ui

import app.search.state.SearchUiState

import ui.lazy.list.j0_2

class SearchResultsContent(
    val state: SearchUiState,
    val onItemClick: Function1<*, *>,
    val onEmpty: () -> Unit,
) : Function1<j0_2, Unit> {
    override fun invoke(LazyColumn: j0_2): Unit {
        val items = state.items
        // One lazy item per search result.
        LazyColumn.f(items.size, null, ListItemClickHandler(items), androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, SearchResultItemRenderer(items, state, onItemClick, onEmpty)))
        return Unit
    }
}
