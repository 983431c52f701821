/*
 * Looks up a cuisine preference in the source's key map after lowercasing the query, so "Thai" and
 * "THAI" both reach a "thai" key; null means no entry.
 */
package app.filters.adapters

import app.preferences2.CuisinesSource
import app.galneto.CuisinePreferenceV2

internal class MapCuisineLookup(private val cuisineRepository: CuisinesSource) : CuisineLookup {
    override fun lookupCuisine(string: String): CuisinePreferenceV2? {
        val cuisines = cuisineRepository.cuisineItemsByKey
        return cuisines[string.lowercase()]
    }
}
