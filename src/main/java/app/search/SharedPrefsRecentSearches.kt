/*
 * Keeps recent searches as one JSON string under a preference key, written with the given
 * ObjectMapper. Adding reads the stored list, removes any entry matching the new search, puts the
 * new one first and keeps ten.
 */
package app.search

import app.search.models.RecentSearch
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.RuntimeJsonMappingException
import preferences.PreferenceStore

class SharedPrefsRecentSearches
    (private val objectMapper: ObjectMapper) : RecentSearchesStore {
    override fun clearRecentSearches() {
        PreferenceStore.PreferenceEditor
            .removeKey("recent_searches_key")
        PreferenceStore.PreferenceEditor
            .commit()
    }
    override fun getRecentSearches(): List<RecentSearch> {
        val recentSearchesString = PreferenceStore.sharedPreferences.getString("recent_searches_key", "") ?: return emptyList()

        // A stored value that fails to parse, or parses to something other than a list, ends in
        // the catch and returns an empty list.
        return  try {
            val value: Any? = objectMapper.readValue(recentSearchesString, RecentSearchesTypeReference())
            if (value !is List<*>) {
                throw RuntimeJsonMappingException("Deserialized value did not match the specified type; specified " +
                        "${List::class.qualifiedName}(non-null) but was ${value?.let { it::class.qualifiedName }}")
            }
            value as List<RecentSearch>
        } catch (e: Exception) {
            emptyList()
        }
    }

    override fun addRecentSearch(search: RecentSearch) {
        val searches = getRecentSearches().toMutableList()
        // Case 0 of RecentSearchMatcher matches restaurants, dishes and cuisines by their ids, so
        // re-adding a search moves it to the front instead of duplicating it.
        val matcher = RecentSearchMatcher(search, 0)
        searches.removeIf { matcher(it) as Boolean }
        searches.add(0, search)

        // With ten stored and a new distinct one added, eleven exist and the oldest is dropped.
        val toKeep = searches.take(10)
                val str = objectMapper.writeValueAsString(toKeep)

        PreferenceStore.PreferenceEditor
            .putStringValue("recent_searches_key", str)
        PreferenceStore.PreferenceEditor
            .commit()
    }
    internal class RecentSearchesTypeReference : TypeReference<List<RecentSearch>>()
}
