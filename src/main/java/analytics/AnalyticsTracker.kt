package analytics

import analytics2.TrackerType

import analytics2.AnalyticsEvent
import androidx.fragment.app.FragmentActivity
import app.tracking.AnalyticsDispatcher

/**
 * The screens' way into analytics: events and screen views are handed to [AnalyticsDispatcher],
 * which sends them to the registered trackers.
 */
object AnalyticsTracker {

    /** Sends [event] to the trackers its types name. */
    @JvmStatic
    fun trackEvent(event: AnalyticsEvent) = AnalyticsDispatcher.dispatch(event)

    @JvmStatic
    fun track(event: AnalyticsEvent) = trackEvent(event)

    /** Sends the event named [name], with no properties, to Firebase. */
    @JvmStatic
    fun trackEvent(name: String) = trackEvent(AnalyticsEvent(name, emptyMap(), arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))

    /** Reports that the screen [screenId] is shown in [activity]. */
    @JvmStatic
    fun trackScreen(activity: FragmentActivity, screenId: String) = AnalyticsDispatcher.show(activity, screenId)

    @JvmStatic
    fun setCurrentScreen(activity: FragmentActivity, screenId: String) = trackScreen(activity, screenId)
}
