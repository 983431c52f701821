package app.filters.adapters

import app.preferences2.CuisinesSource
import app.galneto.CuisinePreferenceV2
import kotlinx.coroutines.flow.StateFlow

internal class RepositoryFlowSource(private val repository: CuisinesSource) : FlowSource {
    override fun invoke(): StateFlow<List<CuisinePreferenceV2>> {
        // Returns the source's cuisine flow unchanged and keeps no state.
        return repository.getCuisinesFlow()
    }
}
