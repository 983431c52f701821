/*
 * Declares the click-tracking calls for adding a credit card or an existing payment method.
 */
package analytics.firebase

interface ClickTracker {

    fun trackAddCreditCardClick(screenSource: String)

    fun trackAddExistingPaymentMethodClick(screenSource: String, paymentMethod: String)
}
