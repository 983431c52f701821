/*
 * Applies one Google Pay payment through the voucher service, using a fixed placeholder payment id
 * and the remaining amount given at construction, and leaves order state unchanged.
 */
package app.checkout.viewmodel

import com.alvora.tbapp.features.payments.models.GooglePayModel
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import kotlin.collections.listOf

class PlaceholderGooglePayCoroutine(private val remaining: Double, private val viewModel: CheckoutViewModel) {
    suspend fun run() {
        // Token and redirect URL are left empty.
        viewModel.paymentRepository.voucherService.applyPayments(listOf(Payment(
            method = PaymentMethod.GOOGLE_PAY,
            paymentId = "GOOGLE_PAY_PLACEHOLDER",
            tokenId = "",
            redirectUrl = "",
            amount = remaining,
            googlePayModel = GooglePayModel())), true)
    }

}
