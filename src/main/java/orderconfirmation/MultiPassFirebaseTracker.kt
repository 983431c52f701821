/*
 * Reports multi pass load problems as Firebase-only events through AnalyticsDispatcher. Both
 * methods send the same two properties, orderId and pageSource, and differ only in the event name.
 */
package orderconfirmation

import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName

class MultiPassFirebaseTracker : MultiPassAnalytics {
    /**
     * Called when the user retries after a failed load; it sends
     * MULTI_PASS_FAILED_LOAD_TRY_AGAIN_CLICK.
     */
    override fun trackTryAgainClick(orderId: Int, pageSource: String) {
        val params = mapOf(
            FirebaseAppParams.ORDER_ID.param to orderId,
            FirebaseAppParams.PAGE_SOURCE.param to pageSource
        )
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.MULTI_PASS_FAILED_LOAD_TRY_AGAIN_CLICK.eventName,
                properties = params,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Sends MULTI_PASS_FAILED_LOAD for the order and the page it failed on.
     */
    override fun trackFailedLoad(orderId: Int, pageSource: String) {
        val params = mapOf(
            FirebaseAppParams.ORDER_ID.param to orderId,
            FirebaseAppParams.PAGE_SOURCE.param to pageSource
        )
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.MULTI_PASS_FAILED_LOAD.eventName,
                properties = params,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }
}
