/*
 * Adapts CuisinesSource to FlowSource by returning its cuisinesFlow, so collectors follow the
 * source's cuisine list as it changes.
 */
package app.filters.adapters

import app.preferences2.CuisinesSource
import com.alvora.tbapp.features.filters.models.Cuisine
import kotlinx.coroutines.flow.StateFlow

internal class RepositoryFlowSource(private val repository: CuisinesSource) : FlowSource {
    override fun invoke(): StateFlow<List<Cuisine>> {
        return repository.cuisinesFlow
    }
}
