package app.filters.adapters

import app.preferences2.CuisinesSource
import app.galneto.CuisinePreferenceV2
import lf0.o1_2

internal class RepositoryFlowSource(private val repository: CuisinesSource) : FlowSource {
    override fun invoke(): o1_2<List<CuisinePreferenceV2>> {
        // Returns the source's cuisine flow unchanged and keeps no state.
        return repository.getCuisinesFlow()
    }
}
