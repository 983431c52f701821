/*
 * A one-method callback for reacting to a retry request.
 */
package app.ui.mobilepayment

interface MobilePaymentRetryListener {
    fun onRetryRequested()
}
