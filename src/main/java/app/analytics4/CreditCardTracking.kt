/*
 * Contract for credit card analytics: a click report and a reset.
 */
package app.analytics4


interface CreditCardTracking {
    fun trackAddCreditCardClick(screenSource: String): Unit
    fun reset()
}
