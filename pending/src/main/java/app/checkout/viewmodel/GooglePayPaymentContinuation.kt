package app.checkout.viewmodel

// Re-enters processGooglePayPayment when its suspended call resumes.
class GooglePayPaymentContinuation(
    private val viewModel: CheckoutViewModel,
) {
    suspend operator fun invoke() {
        // Always passes null and 0.0 here, not the arguments of the suspended call.
        viewModel.processGooglePayPayment(null, 0.0)
    }
}
