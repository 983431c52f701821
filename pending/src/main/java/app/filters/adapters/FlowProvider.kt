package app.filters.adapters

import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import lf0.o1_2

public interface FlowProvider {
    /**
     * The operator form lets callers write provider() to get the flow.
     */
    public operator fun invoke(): o1_2<BusinessTypeFilterState>
}
