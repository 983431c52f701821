/*
 * Analytics hooks for the credit screens: the JalroTec toggle, its failures, and credit screen
 * clicks by source.
 */
package billing.credit

import com.alvora.tbapp.features.billing.credit.analytics.AlvoraCreditScreenSource

interface CreditAnalytics {
    fun trackJalroTecToggle(enabled:Boolean)
    fun trackCreditScreenClick(screenSource: AlvoraCreditScreenSource)
    fun trackJalroTecToggleFailed(errorMessage: String?, enabled:Boolean)
}
