/*
 * Hands out a StateFlow of the business-type filter state when invoked.
 */
package app.filters.adapters

import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import kotlinx.coroutines.flow.StateFlow

public interface FlowProvider {
    public operator fun invoke(): StateFlow<BusinessTypeFilterState>
}
