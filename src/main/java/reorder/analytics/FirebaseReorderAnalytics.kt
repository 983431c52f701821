/*
 * Sends reorder and rating interactions to analytics. Each method builds one AnalyticsEvent from a
 * Firebase event name, optional string-keyed parameters and a tracker array holding only the
 * Firebase tracker type, then hands it to AnalyticsDispatcher. The class keeps no state.
 * trackReorderClicked is the only method that calls another one.
 */
package reorder.analytics

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.analytics.ReorderUserActionTypeParam
import app.tracking.AnalyticsDispatcher

class FirebaseReorderAnalytics : ReorderAnalytics {

    /**
     * Takes no parameters, so the event carries no parameter map.
     */
    override fun trackAllDishesUnavailableClicked() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_REORDER_BOTTOM_SHEET_ALL_DISHES_UNAVAILABLE_EVENT.eventName,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
            ),
        )
    }

    /**
     * The value goes under the link-type parameter and the screen id under the screen-source
     * parameter.
     */
    override fun trackSomeDishesUnavailableClicked(value: String, firebaseScreenId: String) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_REORDER_BOTTOM_SHEET_SOME_DISHES_UNAVAILABLE_EVENT
                    .eventName,
                mapOf(
                    FirebaseAppParams.SCREEN_SOURCE.param to firebaseScreenId,
                    FirebaseAppParams.LINK_TYPE.param to value,
                ),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
            ),
        )
    }

    override fun trackReorderClicked(
        reorderItem: OrderHistoryDetails,
        shouldContinue: Boolean,
        firebaseScreenId: String,
    ) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_REORDER.eventName,
                mapOf(
                    FirebaseAppParams.SCREEN_SOURCE.param to firebaseScreenId,
                    FirebaseAppParams.RESTAURANT_ID.param to reorderItem.resId,
                    FirebaseAppParams.RESTAURANT_NAME.param to reorderItem.resName,
                ),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
            ),
        )
        // The continue event is sent only after the reorder event, so one click with
        // shouldContinue true sends two events, with the same screen source on both.
        if (shouldContinue) {
            trackSomeDishesUnavailableClicked(
                value = ReorderUserActionTypeParam.CONTINUE.value,
                firebaseScreenId = firebaseScreenId,
            )
        }
    }

    /**
     * The TransactionType object itself is put in the map as the value, not converted to a string
     * here.
     */
    override fun trackRateOrderClicked(restaurantName: String, transactionType: TransactionType) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_ON_RATE_ORDER_IN_BILLING_REPORT.eventName,
                mapOf(
                    FirebaseAppParams.RESTAURANT_NAME.param to restaurantName,
                    FirebaseAppParams.TRANSACTION_TYPE.param to transactionType,
                ),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
            ),
        )
    }
}
