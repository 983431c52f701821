/*
 * Reads the item at index, which throws if out of range, then returns null.
 */
package account.ui

class ItemGetter(val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
