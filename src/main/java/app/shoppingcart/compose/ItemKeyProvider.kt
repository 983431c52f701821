/*
 * Serves as the per-row content type for LazyListScope.items and always returns null.
 */
package app.shoppingcart.compose

import app.dish2.DishFlag

internal class ItemKeyProvider(
    private val items: List<DishFlag>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
