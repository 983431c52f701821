package app.restaurants.minifeed2

class ItemKeyLookup(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every item shares the default (null) content type
        items[index]
        return null
    }
}
