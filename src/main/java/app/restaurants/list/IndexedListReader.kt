/*
 * Reads the entry at a numeric index, throwing if it is out of range, then returns null.
 */
package app.restaurants.list

internal class IndexedListReader(
    private val items: List<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? {
        val intIndex = index as Number
        items[intIndex.toInt()]
        return null
    }
}
