package account.ui

class ItemGetter(val items: List<Any>) : Function1<Int, Any?> {
    /**
     * Indexing throws for an out-of-range index; the result is always null.
     */
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
