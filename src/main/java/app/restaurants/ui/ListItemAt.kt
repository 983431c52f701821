/*
 * Reads items[index], which throws when index is out of range, and returns null for every index.
 */
package app.restaurants.ui

class ListItemAt(val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
