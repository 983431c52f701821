/*
 * The actions the dine-in experience search screen reacts to: switching dine-in on or off, editing
 * or clearing the query, clearing recent searches, opening a result and going back.
 */
package app.search.dineinexperience.contract

import app.search.models.SearchItem

/** The user actions of the dine-in experience search screen. */
sealed class SearchIntent {
    data class DineInToggled(val isDineIn: Boolean) : SearchIntent()
    data class QueryChanged(val query: String) : SearchIntent()
    object ClearQuery : SearchIntent()
    object ClearRecentSearches : SearchIntent()
    data class ResultClicked(val result: SearchItem) : SearchIntent()
    object BackClicked : SearchIntent()
}
