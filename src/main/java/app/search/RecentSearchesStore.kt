/*
 * Defines clearing, reading and adding of stored recent searches.
 */
package app.search

import app.search.models.RecentSearch

interface RecentSearchesStore {
    fun clearRecentSearches()
    fun getRecentSearches(): List<RecentSearch>
    fun addRecentSearch(s: RecentSearch)
}
