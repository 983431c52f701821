/*
 * Keeps the current filter list and sort preference in a single MutableStateFlow of GalneToState,
 * and sends Firebase analytics events when filters or sorting change. Each mutation builds a new
 * GalneToState from the current one and publishes it through update, so collectors of
 * getSelections see every change. Adding a filter applies exclusivity rules per filter type before
 * appending.
 */
package app.brateren

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import params.SearchParamMap
import app.galneto.CuisinePreferenceV2
import app.galneto.GalneToOption
import app.galneto.RestaurantTagPreference
import app.galneto.SortPreferenceV2
import app.restaurantlist.ui.GalneToState
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.chips.models.SelectionAction
import com.alvora.tbapp.features.restaurants.models.RestaurantTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class GalneToStore : GalneToController {
    private val filterState = MutableStateFlow(GalneToState())
    /**
     * This is the same flow object as filterState, not a copy, so callers of getSelections can
     * both observe and write the live state.
     */
    private val selectionsState = filterState

    override fun sortSelections() {
        val sorted = filterState.value.filterList.toMutableList()
        // Orders the filters by their key; the sorted list then replaces the old one in a fresh
        // state copy.
        sorted.sortBy { it.key }
        filterState.update { it.copy(filterList = sorted) }
    }

    override fun clearSelections() {
        filterState.update { it.copy(filterList = emptyList()) }
    }

    override fun getSelections(): MutableStateFlow<GalneToState> {
        return selectionsState
    }

    override fun clearSearch() {
        // Only the sort preference is reset to null; the filter list is left as it is.
        filterState.update { it.copy(sortPreference = null) }
    }

    override fun setSortPreference(sortPreference: SortPreferenceV2) {
        // The event is sent before the state changes, and a null sort key is reported as
        // ourRecommendation.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_SORTED_RESTAURANTS.eventName,
                SearchParamMap.create("sortType", sortPreference.key ?: "ourRecommendation"),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
            ),
        )
        filterState.update { it.copy(sortPreference = sortPreference) }
    }

    override fun resetFilters() {
        // Replaces the whole state, clearing the filters and the sort preference together.
        filterState.update { GalneToState(emptyList(), null) }
    }

    override fun addFilter(filter: GalneToOption, trackEvent: Boolean) {
        val newList = filterState.value.filterList.toMutableList()
        // A filter already present, by equality, is ignored: no event is sent and the state is not
        // touched.
        if (filter !in newList) {
            when (filter) {
                is CuisinePreferenceV2 -> {
                    trackFilterSelection(filter, SelectionAction.REPLACED, trackEvent)
                    // At most one cuisine is kept. For example, with [cuisineA, tagX], adding
                    // cuisineB removes cuisineA and yields [tagX, cuisineB].
                    newList.removeAll { it is CuisinePreferenceV2 }
                }
                is RestaurantTagPreference -> {
                    // Only one kosher tag may be selected at a time
                    if (filter.tag == RestaurantTag.KOSHER) {
                        trackFilterSelection(filter, SelectionAction.REPLACED, trackEvent)
                        // Only the first existing kosher tag is removed. Tags other than kosher
                        // pass through this branch with no event and no removal.
                        val existing = newList.firstOrNull { it is RestaurantTagPreference && it.tag == RestaurantTag.KOSHER }
                        existing?.let {
                            newList.remove(it)
                        }
                    }
                }
                else -> {
                    trackFilterSelection(filter, SelectionAction.SELECTED, trackEvent)
                }
            }
            // New filters always go to the end, so the list keeps selection order until
            // sortSelections runs.
            newList.add(filter)
            filterState.update { it.copy(filterList = newList) }
        }
    }

    override fun removeFilter(filter: GalneToOption, trackEvent: Boolean) {
        // The unselected event is sent whether or not the filter is in the list.
        trackFilterSelection(filter, SelectionAction.UNSELECTED, trackEvent)
        val newList = filterState.value.filterList.toMutableList()
        // Removes only the first equal entry; if there is none, the unchanged list is published
        // again.
        newList.remove(filter)
        filterState.update { it.copy(filterList = newList) }
    }

    private fun trackFilterSelection(filter: GalneToOption?, action: SelectionAction, trackEvent: Boolean) {
        // When trackEvent is false, callers change the state without sending any event.
        if (!trackEvent) return
        // Cuisine filters go to the kitchen-type event under filterKitchenName; every other filter
        // uses the generic results event under filterValue.
        val (eventName, filterKey) = when (filter) {
            is CuisinePreferenceV2 -> FirebaseEventName.HAS_FILTERED_KITCHEN_TYPE to "filterKitchenName"
            else -> FirebaseEventName.HAS_FILTERED_RESULTS to "filterValue"
        }
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                eventName.eventName,
                mapOf(
                    FirebaseAppParams.ACTION.param to action.value,
                    filterKey to filter?.key,
                ),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
            ),
        )
    }
}
