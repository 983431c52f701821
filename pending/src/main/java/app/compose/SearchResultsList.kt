/*
 * Declares the lazy list items for search results. It reads the current list from itemsState and
 * registers that many items through listScope.f. It passes ItemIndexLambda, plus a q1.j_2-wrapped
 * SearchResultsItemContent built over the same list.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class SearchResultsList(
    val itemsState: MutableState<*>,
    val context: Context,
    val callbacks: GroceriesMenuCallbacks,
    val selectionState: MutableState<*>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val listScope = p1 as LazyListScope
        // The list is read once per invocation, so the item count and the item bodies use the same
        // snapshot. An empty list gives size 0, and a value that is not a List fails the cast.
        val listValue = itemsState.value as List<*>
        val size = listValue.size
        val contentTypeLambda = ItemIndexLambda(listValue)
        val itemContent = SearchResultsItemContent(
            items = listValue,
            context = context,
            callbacks = callbacks,
            selectionState = selectionState,
            itemsState = itemsState,
        )
        listScope.f(
            size,
            null,
            contentTypeLambda,
            q1.j_2(true, 2039820996, itemContent),
        )
    }
}
