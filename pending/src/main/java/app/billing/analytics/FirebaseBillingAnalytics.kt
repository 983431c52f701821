/*
 * Sends billing-report analytics events to Firebase as the BillingAnalytics implementation. Each
 * call builds one AnalyticsEvent from a Firebase event name, a parameter map and the Firebase
 * tracker type, then hands it to AnalyticsManager.
 */
package app.billing.analytics

import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.billing.models.TransactionType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import tracking.AnalyticsManager
import analytics2.AnalyticsEvent
import analytics2.TrackerType

class FirebaseBillingAnalytics : BillingAnalytics {
    override fun trackCancelledOrder(orderId: Int, restaurantId: Int) {
        // The timestamp uses the device's default locale and time zone at second precision, with a
        // literal T and no zone suffix. A new formatter is made on every call.
        val timeStamp: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date())
        // The transaction id is the timestamp, a dot, then the order id, so cancellations of the
        // same order in different seconds get distinct ids.
        val orderIdWithTIme = "$timeStamp.$orderId"

        AnalyticsManager.sendEvent(
            AnalyticsEvent(
                FirebaseEventName.HAS_CANCELLED_ORDER.getEventName(),
                mapOf(
                    FirebaseAppParams.LINK_TYPE.getParam() to "billing report",
                    FirebaseAppParams.ORDER_TRANSACTION_ID.getParam() to orderIdWithTIme,
                    FirebaseAppParams.RESTAURANT_ID.getParam() to restaurantId,
                ),
                TrackerType.FIREBASE_TRACKER_TYPE,
            ),
        )
    }

    /**
     * The transaction type is sent as the value from getType(), not as the object itself.
     */
    override fun trackRateOrderClick(restaurantName: String, transactionType: TransactionType) {
        AnalyticsManager.sendEvent(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_ON_RATE_ORDER_IN_BILLING_REPORT.getEventName(),
                mapOf(
                    FirebaseAppParams.RESTAURANT_NAME.getParam() to restaurantName,
                    FirebaseAppParams.TRANSACTION_TYPE.getParam() to transactionType.getType(),
                ),
                TrackerType.FIREBASE_TRACKER_TYPE,
            ),
        )
    }
}
