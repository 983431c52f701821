/*
 * Receives a new business-type filter state; implementations decide where it goes.
 */
package app.filters.adapters

import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState

public interface FilterStateSetter {
    public fun setBusinessTypeFilter(businessTypeFilterState: BusinessTypeFilterState)
}
