/*
 * Checkout events form a closed set: split payment error, snackbar message, or navigation to a
 * CheckoutEffect.
 */
package checkout

sealed interface CheckoutEvent {
    data class ShowSplitPaymentError(val error: CheckoutSplitPaymentError) : CheckoutEvent
    data class ShowSnackBar(val message: String) : CheckoutEvent
    data class Navigation(val destination: CheckoutEffect) : CheckoutEvent
}
