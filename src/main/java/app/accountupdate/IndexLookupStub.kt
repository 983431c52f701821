package app.accountupdate

internal class IndexLookupStub(private val items: List<Any?>) : (Int) -> Any? {
    // Every item has a null content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // Read only so that an out-of-range index still throws.
        items[index]
        return null
    }
}
