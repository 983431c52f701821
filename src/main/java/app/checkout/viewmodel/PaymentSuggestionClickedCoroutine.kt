/*
 * Passes the given payment to paymentRepository.selectPayment and does nothing else.
 */
package app.checkout.viewmodel

import com.alvora.tbapp.features.payments.models.Payment

private class PaymentSuggestionClickedCoroutine(
    private val viewModel: CheckoutViewModel,
    private val payment: Payment,
) {
    suspend fun run() {
        viewModel.paymentRepository.selectPayment(payment)
    }
}
