/*
 * Reports a submitted service code to Firebase. It builds a parameter map from the status and the
 * code, then dispatches one AnalyticsEvent limited to the Firebase tracker type.
 */
package app.analytics

import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher

class FirebaseServiceCodeTracker : ServiceCodeTracker {
    override fun submitServiceCode(status: String?, code: String) {
        // The status may be null and is put into the map as it is.
        val parameters = mapOf(
            FirebaseAppParams.STATUS.param to status,
            FirebaseAppParams.SERVICE_CODE.param to code,
        )

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.SUBMIT_SERVICE_CODE.eventName,
                properties = parameters,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
            )
        )
    }
}
