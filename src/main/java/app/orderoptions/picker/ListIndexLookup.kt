package app.orderoptions.picker

/**
 * Content-type lookup for lazy list items: reads the item at the given index and reports no
 * content type.
 */
internal class ListIndexLookup(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still throws IndexOutOfBoundsException for an out-of-range index.
        items[index]
        return null
    }
}
