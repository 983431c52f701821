/*
 * Fills a lazy list from shared state: it reads the current item list once, adds one entry per
 * element with content built by SectionGetter and SectionItemContent, then adds a single header
 * item whose text comes from headerState.
 */
package app.dish.additionalinfo

import androidx.compose.runtime.MutableState
import ui.lazy.list.j0_2

class MoneyCardActionsList(
    @JvmField val itemsState: MutableState<List<*>>,
    @JvmField val headerState: MutableState<String>,
    @JvmField val layoutDirection: w3.r_2,
) : (j0_2) -> Unit {

    override fun invoke(lazyListScope: j0_2) {
        // The count and both lambdas are built from this one read, so they always agree on how
        // many items there are.
        val items = itemsState.value
        val count = items.size
        val contentType = SectionGetter(items)
        val itemContent = SectionItemContent(items, layoutDirection)
        lazyListScope.f(count, null, contentType, q1.j_2(true, 802480018, itemContent))
        val headerItem = MoneyCardHeaderItem(headerState)
        j0_2.i(lazyListScope, null, q1.j_2(true, -1961520121, headerItem), 3)
    }
}
