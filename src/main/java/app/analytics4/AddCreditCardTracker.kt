/*
 * Reports a click on "add credit card" as an analytics event for the Firebase tracker only,
 * carrying the screen it came from as its single parameter. reset does no work of its own and
 * forwards to the injected ChatEvents delegate.
 */
package app.analytics4

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.chat.ChatEvents
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import params.SearchParamMap

class AddCreditCardTracker(
    val delegate: ChatEvents
) : CreditCardTracking {

    override fun trackAddCreditCardClick(screenSource: String): Unit {
        // The map holds one pair: the Firebase screen-source parameter name mapped to the caller's
        // value.
        val params = SearchParamMap.of(FirebaseAppParams.SCREEN_SOURCE.param, screenSource)
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.HAS_CLICKED_ADD_CREDIT_CARD.eventName,
                properties = params,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
            )
        )
        return Unit
    }

    override fun reset() {
        delegate.trackAddingCreditCard()
    }
}
