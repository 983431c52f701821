/*
 * Adapts CuisinesSource to CuisineListProvider by returning whatever cachedCuisines holds right
 * now; no loading happens here.
 */
package app.filters.adapters

import app.preferences2.CuisinesSource
import com.alvora.tbapp.features.filters.models.Cuisine

internal class RepositoryCuisineListProvider(private val repository: CuisinesSource) : CuisineListProvider {
    override fun invoke(): List<Cuisine> {
        return repository.cachedCuisines
    }
}
