package grouppage

class ListItemGetter(
    val items: List<*>
) : Function1<Int, Any?> {
    // Reads the item at the index, but every item shares the same (null) content type.
    override fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException.
        items[index]
        return null
    }
}
