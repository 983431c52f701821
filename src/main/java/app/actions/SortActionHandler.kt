/*
 * Applies a sort preference in one of two ways. With updateStateFlow true, it sends a Firebase
 * analytics event and writes the preference into a shared state flow; with false, it hands the
 * preference to the controller without any event.
 */
package app.actions

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.galneto.SortPreferenceV2
import app.brateren.GalneToController
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import filterevents.LocationListLambda
import kotlinx.coroutines.flow.update
import params.SearchParamMap

class SortActionHandler(
    private val restaurantService: GalneToController,
    private val sortStateFlow: LocationListLambda
) : SortAction {

    override fun applySort(sortPreference: SortPreferenceV2, updateStateFlow: Boolean) {
        if (updateStateFlow) {
            // The sortType parameter falls back to "ourRecommendation" when the preference has no
            // key.
            AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                    FirebaseEventName.HAS_SORTED_RESTAURANTS.eventName,
                    SearchParamMap.of("sortType", sortPreference.key ?: "ourRecommendation"),
                    arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                )
            )
            // update retries the copy until it applies atomically, so concurrent writers do not
            // overwrite each other; only sortPreference changes.
            sortStateFlow.flow.update { it.copy(sortPreference = sortPreference) }
        } else {
            restaurantService.setSortPreference(sortPreference)
        }
    }
}
