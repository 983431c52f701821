/*
 * Turns each cashier-screen event into an AnalyticsEvent that goes to the Firebase tracker type
 * alone. Every public method picks a FirebaseEventName and, for generation, builds a parameter
 * map. It then hands both to send, which wraps them and dispatches through AnalyticsDispatcher.
 * The class holds no state, so its methods can be called in any order.
 */
package app.galnora.analytics

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.mobilepayment.analytics.GenerateSource
import com.alvora.tbapp.features.mobilepayment.analytics.GenerateType

/** The cashier code screen's events, sent to the Firebase tracker as the app's other screen trackers do. */
class CashierAnalyticsTracker : CashierAnalytics {
    override fun trackCardSwitched() = send(FirebaseEventName.MOBILE_PAYMENT_SWITCHED_CARD)

    override fun trackGenerate(source: GenerateSource, generateType: GenerateType) = send(
        FirebaseEventName.MOBILE_PAYMENT_CASHIER_CODE_GENERATED,
        mapOf(FirebaseAppParams.GENERATE_SOURCE.param to source.source, FirebaseAppParams.GENERATE_TYPE.param to generateType.type)
    )

    override fun trackResetCode() = send(FirebaseEventName.MOBILE_PAYMENT_RESET_CODE)

    override fun trackSelectedCard(moneyCardId: String) = send(FirebaseEventName.MOBILE_PAYMENT_SWITCH_CARD_EVENT)

    /**
     * Events without parameters get an empty map by default rather than null.
     */
    private fun send(name: FirebaseEventName, properties: Map<String, Any?> = emptyMap()) {
        // The tracker array holds a single type, so this event is routed to the Firebase tracker
        // type only.
        AnalyticsDispatcher.dispatch(AnalyticsEvent(name.eventName, properties, arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
    }
}
