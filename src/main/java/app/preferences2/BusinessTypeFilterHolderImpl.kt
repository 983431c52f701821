/*
 * Keeps the business-type filter in a single state flow that starts at ALL and hands that same
 * flow to every reader.
 */
package app.preferences2

import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BusinessTypeFilterHolderImpl: BusinessTypeFilterHolder {

    private val mutableState: MutableStateFlow<BusinessTypeFilterState> = MutableStateFlow(BusinessTypeFilterState.ALL)
    override val state: MutableStateFlow<BusinessTypeFilterState>
        get() = mutableState

    override fun setBusinessTypeFilter(businessTypeFilterState: BusinessTypeFilterState) {
        // The update lambda ignores the old value, so this simply sets the new filter; collectors
        // see nothing if it equals the current one.
        mutableState.update { businessTypeFilterState }
    }

}
