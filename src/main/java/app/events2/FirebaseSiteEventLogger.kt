/*
 * Reports four site actions as named events meant only for the Firebase tracker. Each method
 * builds an AnalyticsEvent with one tracker type and passes it to the shared analytics dispatcher.
 */
package app.events2

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName

internal class FirebaseSiteEventLogger : SiteEventLogger {
    /**
     * Each event carries only a name taken from the matching FirebaseEventName entry, and no
     * properties are set here.
     */
    override fun trackAccessibleSite() = AnalyticsDispatcher.dispatch(
        AnalyticsEvent(
            name = FirebaseEventName.ACCESSIBLE_SITE.eventName,
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
        )
    )

    override fun trackLogout() = AnalyticsDispatcher.dispatch(
        AnalyticsEvent(
            name = FirebaseEventName.LOGOUT.eventName,
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
        )
    )

    override fun trackTableForTwo() = AnalyticsDispatcher.dispatch(
        AnalyticsEvent(
            name = FirebaseEventName.TABLE_FOR_TWO.eventName,
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
        )
    )

    override fun trackBecomeCourier() = AnalyticsDispatcher.dispatch(
        AnalyticsEvent(
            name = FirebaseEventName.BECOME_COURIER.eventName,
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
        )
    )
}
