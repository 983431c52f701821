/*
 * Turns each registration callback into one AnalyticsEvent for the Firebase tracker and hands it
 * to the shared AnalyticsDispatcher; nothing is kept between calls. The three callbacks that take
 * a method differ only in the event name and go through send. send puts the method under the
 * link-type parameter and the social id under the screen-source parameter, while trackError builds
 * its own event from an error type and message.
 */
package app.registration.analytics

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName

/** The registration steps as Firebase events, sent through [AnalyticsDispatcher]. */
class RegistrationAnalyticsDispatcher : AnalyticsTracker {

    override fun trackRegistrationMethod(registerMethod: String, socialIdentifier: String?) =
        send(FirebaseEventName.HAS_CLICKED_REGISTRATION, registerMethod, socialIdentifier)

    override fun trackStart(registerMethod: String, socialIdentifier: String?) =
        send(FirebaseEventName.HAS_VIEWED_REGISTRATION_VERIFICATION, registerMethod, socialIdentifier)

    /**
     * Errors bypass send because their two parameters are the step's tag and its message, not a
     * method and a social id.
     */
    override fun trackError(tag: String, message: String) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.FORM_ERROR_MESSAGE_VIEW.eventName,
                mapOf(FirebaseAppParams.ERROR_TYPE.param to tag, FirebaseAppParams.ERROR_MESSAGE.param to message),
                TrackerType.FIREBASE_TRACKER_TYPE,
            )
        )
    }

    override fun trackPushRegistrationCompleted(registerMethod: String, socialIdentifier: String?) =
        send(FirebaseEventName.HAS_SUCCESSFULLY_REGISTERED, registerMethod, socialIdentifier)

    /**
     * The social id goes into the map as given, so a call without one, such as an email
     * registration, sends a null screen-source value.
     */
    private fun send(name: FirebaseEventName, registerMethod: String, socialIdentifier: String?) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name.eventName,
                mapOf(
                    FirebaseAppParams.LINK_TYPE.param to registerMethod,
                    FirebaseAppParams.SCREEN_SOURCE.param to socialIdentifier,
                ),
                TrackerType.FIREBASE_TRACKER_TYPE,
            )
        )
    }
}
