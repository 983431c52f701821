/*
 * Looks up a GalneToOption in the cache's key map after lowercasing the query, so "Vegan" and
 * "VEGAN" both reach a "vegan" key; null means no entry.
 */
package app.filters.adapters

import app.preferences2.CuisinesCache
import app.galneto.GalneToOption

internal class MapPreferenceLookup(private val preferenceRepository: CuisinesCache) : PreferenceLookup {
    override fun lookupPreference(preference: String): GalneToOption? {
        val filters = preferenceRepository.cuisineItemsByKey
        return filters[preference.lowercase()]
    }
}
