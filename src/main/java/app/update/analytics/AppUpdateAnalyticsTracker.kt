/*
 * Turns each update-screen interaction into one analytics event and sends it through
 * AnalyticsDispatcher to the Firebase tracker type only. Each method builds the event name from
 * FirebaseEventName and a property map keyed by FirebaseAppParams, then dispatches it at once; the
 * class holds no state. Status methods hard-code the priority type as NORMAL or CRITICAL,
 * depending on which status enum they receive. Priority methods derive the type through
 * toUpdatePriorityType instead.
 */
package app.update.analytics

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.appupdate.analytics.ClickType
import com.alvora.tbapp.features.appupdate.analytics.CriticalUpdateStatus
import com.alvora.tbapp.features.appupdate.analytics.NormalUpdateStatus
import com.alvora.tbapp.features.appupdate.analytics.UpdatePriorityType
import com.alvora.tbapp.features.appupdate.models.UpdatePriority

class AppUpdateAnalyticsTracker : AppUpdateAnalytics {

    /**
     * Shares its event name with trackCriticalStatusViewed, and only the TYPE value tells the two
     * apart, so reports must filter on TYPE.
     */
    override fun trackNormalStatusViewed(updateStatus: NormalUpdateStatus) {
        AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                        name = FirebaseEventName.HAS_VIEW_STATUS_UPDATE_REQUIRED.eventName,
                        properties = mapOf(
                                FirebaseAppParams.TYPE.param to UpdatePriorityType.NORMAL.value,
                                FirebaseAppParams.STATUS.param to updateStatus.value
                        ),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
    }

    /**
     * For NOT_AVAILABLE the mapper returns null, so TYPE stays in the map with a null value rather
     * than being left out.
     */
    override fun trackUpdateRequiredViewed(updatePriority: UpdatePriority) {
        AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                        name = FirebaseEventName.HAS_VIEW_UPDATE_REQUIRED.eventName,
                        properties = mapOf(FirebaseAppParams.TYPE.param to updatePriority.toUpdatePriorityType()?.value),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
    }

    /**
     * Same TYPE mapping and null case as trackUpdateRequiredViewed, but under the
     * successful-update event name.
     */
    override fun trackSuccessfulUpdateViewed(updatePriority: UpdatePriority) {
        AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                        name = FirebaseEventName.HAS_VIEW_SUCCESSFUL_UPDATE_REQUIRED.eventName,
                        properties = mapOf(FirebaseAppParams.TYPE.param to updatePriority.toUpdatePriorityType()?.value),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
    }

    /**
     * Adds LINK_TYPE from clickType to the properties of the matching view event, and shares its
     * event name with trackCriticalStatusClick.
     */
    override fun trackNormalStatusClick(updateStatus: NormalUpdateStatus, clickType: ClickType) {
        AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                        name = FirebaseEventName.HAS_CLICKED_STATUS_UPDATE_REQUIRED.eventName,
                        properties = mapOf(
                                FirebaseAppParams.TYPE.param to UpdatePriorityType.NORMAL.value,
                                FirebaseAppParams.STATUS.param to updateStatus.value,
                                FirebaseAppParams.LINK_TYPE.param to clickType.value
                        ),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
    }

    /**
     * Same as trackNormalStatusViewed, except that TYPE is CRITICAL and STATUS comes from
     * CriticalUpdateStatus.
     */
    override fun trackCriticalStatusViewed(updateStatus: CriticalUpdateStatus) {
        AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                        name = FirebaseEventName.HAS_VIEW_STATUS_UPDATE_REQUIRED.eventName,
                        properties = mapOf(
                                FirebaseAppParams.TYPE.param to UpdatePriorityType.CRITICAL.value,
                                FirebaseAppParams.STATUS.param to updateStatus.value
                        ),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
    }

    /**
     * Same as trackNormalStatusClick, except that TYPE is CRITICAL.
     */
    override fun trackCriticalStatusClick(updateStatus: CriticalUpdateStatus, clickType: ClickType) {
        AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                        name = FirebaseEventName.HAS_CLICKED_STATUS_UPDATE_REQUIRED.eventName,
                        properties = mapOf(
                                FirebaseAppParams.TYPE.param to UpdatePriorityType.CRITICAL.value,
                                FirebaseAppParams.STATUS.param to updateStatus.value,
                                FirebaseAppParams.LINK_TYPE.param to clickType.value
                        ),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
    }

    /**
     * For example, CRITICAL priority gives TYPE = UpdatePriorityType.CRITICAL.value plus LINK_TYPE
     * = clickType.value. NOT_AVAILABLE keeps both keys, but TYPE is null.
     */
    override fun trackUpdateClick(updatePriority: UpdatePriority, clickType: ClickType) {
        AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                        name = FirebaseEventName.HAS_CLICKED_UPDATE_REQUIRED.eventName,
                        properties = mapOf(
                                FirebaseAppParams.TYPE.param to updatePriority.toUpdatePriorityType()?.value,
                                FirebaseAppParams.LINK_TYPE.param to clickType.value
                        ),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
    }
}
