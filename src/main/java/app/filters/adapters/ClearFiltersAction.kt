/*
 * Adapts CuisinesCache to VoidAction: invoking it clears the cache.
 */
package app.filters.adapters

import app.preferences2.CuisinesCache

internal class ClearFiltersAction(private val filterRepository: CuisinesCache) : VoidAction {
    override fun invoke() {
        filterRepository.clear()
    }
}
