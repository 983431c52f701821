/*
 * Adapts CuisinesSource to ItemListProvider by returning the source's cuisineItems list as it
 * stands.
 */
package app.filters.adapters

import app.preferences2.CuisinesSource
import app.galneto.CuisinePreferenceV2

internal class RepositoryItemListProvider(private val repository: CuisinesSource) : ItemListProvider {
    override fun invoke(): List<CuisinePreferenceV2> {
        return repository.cuisineItems
    }
}
