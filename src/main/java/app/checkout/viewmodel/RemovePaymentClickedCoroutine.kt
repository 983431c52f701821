/*
 * Passes the given payment to paymentRepository.removePayment; the view model's state is not
 * touched here.
 */
package app.checkout.viewmodel

import com.alvora.tbapp.features.payments.models.Payment

private class RemovePaymentClickedCoroutine(
    private val viewModel: CheckoutViewModel,
    private val payment: Payment,
) {
    suspend fun run() {
        viewModel.paymentRepository.removePayment(payment)
    }
}
