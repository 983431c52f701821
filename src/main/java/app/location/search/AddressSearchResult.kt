package app.location.search

/**
 * What an address search gives: the places found, each shown by its text.
 */
sealed class AddressSearchResult {
    data class Item(val placeId: String, val text: String) : AddressSearchResult()
}
