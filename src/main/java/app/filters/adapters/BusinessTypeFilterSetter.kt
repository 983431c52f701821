/*
 * Adapts BusinessTypeFilterHolder to FilterStateSetter by passing each new business-type filter
 * state straight to the holder, with no checks or changes.
 */
package app.filters.adapters

import app.preferences2.BusinessTypeFilterHolder
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState

internal class BusinessTypeFilterSetter(private val businessRepository: BusinessTypeFilterHolder) : FilterStateSetter {
    override fun setBusinessTypeFilter(businessTypeFilterState: BusinessTypeFilterState) {
        businessRepository.setBusinessTypeFilter(businessTypeFilterState)
    }
}
