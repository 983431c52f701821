/*
 * Adapts a business-type filter callback into a plain function object that sends each new state to
 * the map view model.
 */
package app.map.dinein

import app.restaurants.map.MapViewModelBase
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState

class BusinessTypeFilterHandler(
    private val viewModel: MapViewModelBase
) : (BusinessTypeFilterState) -> Unit {

    /**
     * The state is passed through unchanged, with no filtering or deduplication here.
     */
    override fun invoke(state: BusinessTypeFilterState) {
        viewModel.setBusinessTypeFilter(state)
    }
}
