/*
 * Implements the click tracker by building one AnalyticsEvent per click and handing it to
 * AnalyticsDispatcher.dispatch. Each event carries a FirebaseEventName, a parameter map keyed by
 * FirebaseAppParams names, and a tracker-type array that holds only the Firebase tracker type. No
 * state is kept between calls, so the methods can be called in any order.
 */
package analytics.firebase

import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher

class FirebaseClickTracker : ClickTracker {

    override fun trackAddCreditCardClick(screenSource: String) =
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_ADD_CREDIT_CARD.eventName,
                mapOf(FirebaseAppParams.SCREEN_SOURCE.param to screenSource),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )

    /**
     * Both values go into one map, so this event carries two parameters: the screen source and the
     * payment method.
     */
    override fun trackAddExistingPaymentMethodClick(screenSource: String, paymentMethod: String) =
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_ADD_EXISTING_PAYMENT_METHOD.eventName,
                mapOf(
                    FirebaseAppParams.SCREEN_SOURCE.param to screenSource,
                    FirebaseAppParams.PAYMENT_METHOD.param to paymentMethod
                ),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
}
