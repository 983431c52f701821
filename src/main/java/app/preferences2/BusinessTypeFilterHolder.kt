/*
 * Declares a holder that exposes the current business-type filter as a mutable state flow, with a
 * setter.
 */
package app.preferences2

import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import kotlinx.coroutines.flow.MutableStateFlow

interface BusinessTypeFilterHolder {
    val state: MutableStateFlow<BusinessTypeFilterState>
    fun setBusinessTypeFilter(businessTypeFilterState: BusinessTypeFilterState)
}
