/*
 * Maps each restaurant-list action to a Firebase event name and, for a selection or a search, one
 * parameter. Every method goes through send, which tags the event for the Firebase tracker type
 * alone.
 */
package tracking

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName

/** The cashier restaurant list's and search's events, sent to the Firebase tracker. */
class MobilePaymentRestaurantsTracker : RestaurantAnalyticsTracker {
    override fun trackRestaurantSelected(restaurantId: Int) =
        send(FirebaseEventName.MOBILE_PAYMENT_RESTAURANT_CLICK_EVENT, mapOf(FirebaseAppParams.RESTAURANT_ID.param to restaurantId))

    override fun trackConfirmSelection() = send(FirebaseEventName.MOBILE_PAYMENT_REQUEST_SENT_EVENT)

    override fun trackMoneyCardSelected() = send(FirebaseEventName.MOBILE_PAYMENT_SWITCH_CARD_EVENT)

    override fun trackSearch(query: String) =
        send(FirebaseEventName.MOBILE_PAYMENT_START_SEARCH_EVENT, mapOf(FirebaseAppParams.SEARCH_STRING.param to query))

    override fun trackSelection() = send(FirebaseEventName.MOBILE_PAYMENT_SWITCH_CARD_EVENT)

    /**
     * Events without parameters get an empty map. For example, trackRestaurantSelected(42) sends
     * one entry, RESTAURANT_ID's param key mapped to 42.
     */
    private fun send(name: FirebaseEventName, properties: Map<String, Any?> = emptyMap()) {
        AnalyticsDispatcher.dispatch(AnalyticsEvent(name.eventName, properties, arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
    }
}
