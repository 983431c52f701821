package app.checkout.viewmodel

import com.alvora.tbapp.features.payments.models.GooglePayModel

// Re-enters processGooglePayPayment when its suspended call resumes.
class GooglePayPaymentContinuation(
    private val viewModel: CheckoutViewModel,
    private val model: GooglePayModel?,
    private val amount: Double,
) {
    suspend operator fun invoke() {
        // Passes on the model and amount of the suspended call.
        viewModel.processGooglePayPayment(model, amount)
    }
}
