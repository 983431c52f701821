package app.restaurants.ui

/**
 * Looks up the item at the given index and reports no content type for it.
 */
internal class ItemKeyLookup(private val items: List<Any>) {
    /**
     * Always returns null. An index outside items still throws IndexOutOfBoundsException.
     */
    operator fun invoke(index: Int): String? {
        items[index]
        return null
    }
}
