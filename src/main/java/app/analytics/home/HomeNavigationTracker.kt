/*
 * Reports home navigation clicks as analytics events. Each listener method dispatches one event,
 * named by a FirebaseEventName entry, to the Firebase tracker type alone. The tracker keeps no
 * state and sends everything through the shared AnalyticsDispatcher.
 */
package app.analytics.home

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName

class HomeNavigationTracker : HomeNavigationListener {

    override fun onResultsListClicked() = AnalyticsDispatcher
        .dispatch(AnalyticsEvent(
            name = FirebaseEventName.HOME_NAVIGATION_RES_LIST_CLICK.eventName,
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
        ))

    override fun onDineInClicked() = AnalyticsDispatcher
        .dispatch(AnalyticsEvent(
            name = FirebaseEventName.HOME_NAVIGATION_DINE_IN_CLICK.eventName,
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
        ))
}
