/*
 * Callback that passes each selected business-type filter state unchanged to the view model's
 * onBusinessTypeChanged.
 */
package app.restaurants.ui

import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import app.restaurants.dinein2.DineInViewModelBase

class BusinessTypeSelectionHandler(
    private val viewModel: DineInViewModelBase
) : Function1<BusinessTypeFilterState, Unit> {

    override fun invoke(state: BusinessTypeFilterState) {
        viewModel.onBusinessTypeChanged(state)
    }
}
