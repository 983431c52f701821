package eventtracking

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.EventParam
import com.alvora.tbapp.analytics.trackers.EventType

/**
 * Sends an event to the Firebase tracker only, named by the event type's display name, with each
 * parameter under its display name.
 */
object FirebaseTracker {

    @JvmStatic
    fun trackEvent(eventType: EventType, vararg params: Pair<EventParam, Any?>) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = eventType.displayName,
                properties = params.associate { (param, value) -> param.displayName to value },
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
            )
        )
    }
}
