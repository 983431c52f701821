/*
 * Sends credit-screen analytics by building one AnalyticsEvent per call and passing it to
 * AnalyticsDispatcher, tagged only for the Firebase tracker. Each method maps to its own Firebase
 * event name. The context is used only to resolve a localized error title for failed toggles.
 */
package billing.credit

import android.content.Context

import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import util.rem

import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.billing.credit.analytics.AlvoraCreditScreenSource

class CreditAnalyticsTracker(
    private val context: Context
) :
    CreditAnalytics {
    /**
     * The event name is AUTO_CREDIT_TOGGLE, so the JalroTec toggle is reported as an auto-credit
     * toggle, with the new state as its option.
     */
    override fun trackJalroTecToggle(enabled: Boolean) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.AUTO_CREDIT_TOGGLE.eventName,
                properties = mapOf(
                    FirebaseAppParams.TOGGLE_OPTION.param to enabled
                ),
                types = arrayOf(
                    TrackerType.FIREBASE_TRACKER_TYPE,
                ),
            )
        )
    }

    /**
     * ERROR_MESSAGE always carries the localized dialog title from resources, not the failure
     * text; the API text goes under API_ERROR_MESSAGE and may be null.
     */
    override fun trackJalroTecToggleFailed(errorMessage: String?, enabled: Boolean) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.AUTO_CREDIT_TOGGLE_FAILED.eventName,
                properties = mapOf(
                    FirebaseAppParams.TOGGLE_OPTION.param to enabled,
                    FirebaseAppParams.ERROR_MESSAGE.param to context.resources.getString(R.string.page_billing_report_auto_credit_error_dialog_title),
                    FirebaseAppParams.API_ERROR_MESSAGE.param to errorMessage
                ),
                types = arrayOf(
                    TrackerType.FIREBASE_TRACKER_TYPE,
                ),
            )
        )
    }

    override fun trackCreditScreenClick(screenSource: AlvoraCreditScreenSource) {
        // Properties here are built with the rem operator imported from util rather than mapOf,
        // keyed by SCREEN_SOURCE with the source's value.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.ALVORA_CREDIT_CLICK.eventName,
                properties = FirebaseAppParams.SCREEN_SOURCE.param %
                        screenSource.source,
                types = arrayOf(
                    TrackerType.FIREBASE_TRACKER_TYPE,
                ),
            )
        )
    }
}
