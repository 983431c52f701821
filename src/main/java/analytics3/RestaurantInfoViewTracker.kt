/*
 * Sends the restaurant-info-viewed event through the shared AnalyticsDispatcher, addressed only to
 * the Firebase tracker type, as one new event per track call.
 */
package analytics3

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName

class RestaurantInfoViewTracker : InfoViewTracker {
    override fun track() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_VIEWED_RESTAURANT_INFO.eventName,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
            ))
    }
}
