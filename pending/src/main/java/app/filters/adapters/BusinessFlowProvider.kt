package app.filters.adapters

import app.preferences2.BusinessTypeFilterHolder
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import lf0.o1_2

internal class BusinessFlowProvider(private val businessRepository: BusinessTypeFilterHolder) : FlowProvider {
    override fun invoke(): o1_2<BusinessTypeFilterState> {
        // Hands back the holder's flow as is, without wrapping or mapping.
        return businessRepository.filterStateFlow()
    }
}
