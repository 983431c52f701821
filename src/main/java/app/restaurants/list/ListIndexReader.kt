/*
 * Reads the list position given as a Number, throwing when it is out of range, then returns null.
 */
package app.restaurants.list

internal class ListIndexReader(
    private val items: List<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(elementAndIndex: Any?): Any? {
        val indexElem = elementAndIndex as Number
        items[indexElem.toInt()]
        return null
    }
}
