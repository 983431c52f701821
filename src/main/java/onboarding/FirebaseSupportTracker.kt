package onboarding

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName

/**
 * The onboarding support button's tracker: each click is sent to Firebase as a chat-with-representative
 * click, before the activity opens the support chat.
 */
class FirebaseSupportTracker : SupportTracker {
    override fun onSupportClicked() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(FirebaseEventName.CHAT_WITH_REPRESENTATIVE.eventName, TrackerType.FIREBASE_TRACKER_TYPE)
        )
    }
}
