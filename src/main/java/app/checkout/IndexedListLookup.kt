package app.checkout

internal class IndexedListLookup(
    private val items: List<*>
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException for an index outside the list; otherwise always returns
     * null.
     */
    override fun invoke(index: Int): Any? {
        // The item is only looked up; no value is derived from it.
        items[index]
        return null
    }
}
