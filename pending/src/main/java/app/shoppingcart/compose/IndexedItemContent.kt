/*
 * Produces each row's key for LazyListScope.items by passing the index and its dish to IndexedKey.
 */
package app.shoppingcart.compose

import app.dish2.DishFlag

import ui.IndexedKey

internal class IndexedItemContent(
    private val content: IndexedKey,
    private val items: List<DishFlag>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = content.invoke(index, items[index])
}
