package app.filters.adapters

import app.galneto.CuisinePreferenceV2
import kotlinx.coroutines.flow.StateFlow

public interface FlowSource {
    /**
     * Called as source(), it supplies the flow of cuisine preference lists.
     */
    public operator fun invoke(): StateFlow<List<CuisinePreferenceV2>>
}
