/*
 * Contract for a store that keeps filter selections and a sort preference in one mutable state
 * flow; add and remove take a flag controlling analytics events.
 */
package app.brateren

import app.galneto.GalneToOption
import app.galneto.SortPreferenceV2
import app.restaurantlist.ui.GalneToState
import kotlinx.coroutines.flow.MutableStateFlow

interface GalneToController {
    fun sortSelections()
    fun clearSelections()
    fun getSelections(): MutableStateFlow<GalneToState>
    fun clearSearch()
    fun setSortPreference(sortPreference: SortPreferenceV2)
    fun resetFilters()
    fun addFilter(filter: GalneToOption, trackEvent: Boolean)
    fun removeFilter(filter: GalneToOption, trackEvent: Boolean)
}
