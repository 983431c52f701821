/*
 * Adapts BusinessTypeFilterHolder to FlowProvider by returning the holder's state flow, so
 * observers see its current and later business-type filter values.
 */
package app.filters.adapters

import app.preferences2.BusinessTypeFilterHolder
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import kotlinx.coroutines.flow.StateFlow

internal class BusinessFlowProvider(private val businessRepository: BusinessTypeFilterHolder) : FlowProvider {
    override fun invoke(): StateFlow<BusinessTypeFilterState> {
        return businessRepository.state
    }
}
