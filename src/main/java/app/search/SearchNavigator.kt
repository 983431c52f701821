package app.search

/** Opens the search screen. */
fun interface SearchNavigator {
    fun openSearch()
}
