package resolver

/** Looks a value up by its int key; the Koin definition classes hand these calls straight on. */
interface ResolverHolder {
    fun find(key: Int): Any?

    fun resolve(key: Int): Any?

    fun load(key: Int): Any?
}
