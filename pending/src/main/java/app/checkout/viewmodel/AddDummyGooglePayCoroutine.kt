/*
 * Clears the order's full user address details, then applies a single Google Pay payment with an
 * empty token, an empty redirect URL and a zero amount through the voucher service.
 */
package app.checkout.viewmodel

import com.alvora.tbapp.features.payments.models.GooglePayModel
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import kotlin.collections.listOf
import kotlinx.coroutines.flow.update

class AddDummyGooglePayCoroutine(private val viewModel: CheckoutViewModel) {
    suspend fun run() {
        // fullUserAddressDetails is cleared before the payment is applied.
        viewModel.orderState.update { it.copy(fullUserAddressDetails = null) }
        // The list holds only this one payment, with a default GooglePayModel.
        viewModel.paymentRepository.voucherService.applyPayments(listOf(Payment(
            method = PaymentMethod.GOOGLE_PAY,
            tokenId = "",
            redirectUrl = "",
            amount = 0.0,
            googlePayModel = GooglePayModel())), true)
    }


}
