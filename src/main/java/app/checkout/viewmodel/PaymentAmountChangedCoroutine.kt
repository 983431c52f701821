/*
 * Forwards a payment and its new amount to paymentRepository.updatePaymentAmount, with no checks
 * on the amount.
 */
package app.checkout.viewmodel

import com.alvora.tbapp.features.payments.models.Payment

private class PaymentAmountChangedCoroutine(
    private val viewModel: CheckoutViewModel,
    private val payment: Payment,
    private val amount: Double,
) {
    suspend fun run() {
        viewModel.paymentRepository.updatePaymentAmount(payment, amount)
    }
}
