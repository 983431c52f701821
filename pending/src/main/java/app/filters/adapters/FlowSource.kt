package app.filters.adapters

import app.galneto.CuisinePreferenceV2
import lf0.o1_2

public interface FlowSource {
    /**
     * Called as source(), it supplies the flow of cuisine preference lists.
     */
    public operator fun invoke(): o1_2<List<CuisinePreferenceV2>>
}
