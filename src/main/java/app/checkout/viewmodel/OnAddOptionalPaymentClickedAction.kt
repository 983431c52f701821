/*
 * Adds one optional payment by passing it to the voucher service as a one-element list with the
 * flag set to true.
 */
package app.checkout.viewmodel

import com.alvora.tbapp.features.payments.models.Payment

class OnAddOptionalPaymentClickedAction(
    private val viewModel: CheckoutViewModel,
    private val payment: Payment,
) {
    suspend operator fun invoke() {
        viewModel.paymentRepository.voucherService.updatePayments(listOf(payment), true)
    }
}
