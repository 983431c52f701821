/*
 * Edits the cache's mutable cuisines list in place for the chosen route and returns that same
 * list. For delivery the cached cuisines are put at the front; for every other route they are
 * removed.
 */
package app.filters.adapters

import app.preferences2.CuisinesCache
import app.galneto.PreferenceOption
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

internal class RouteSelectorImpl(private val filterRepository: CuisinesCache) : RouteSelector {
    override fun selectRoute(selectedRoute: SelectedRoute): List<PreferenceOption> {
        val repository = filterRepository
        if (selectedRoute != SelectedRoute.DELIVERY) {
            repository.cuisines.removeAll(repository.cachedCuisines)
        } else if (!repository.cuisines.containsAll(repository.cachedCuisines)) {
            repository.cuisines.addAll(0, repository.cachedCuisines)
        }
        return repository.cuisines
    }
}
