/*
 * Calls viewModel.applyGooglePay with the given Google Pay model and amount, with no other step
 * here.
 */
package app.checkout.viewmodel

import com.alvora.tbapp.features.payments.models.GooglePayModel

private class UpdateGooglePayAndSubmitOrderCoroutine(
    private val viewModel: CheckoutViewModel,
    private val model: GooglePayModel,
    private val amount: Double,
) {
    suspend fun run() {
        viewModel.applyGooglePay(model, amount)
    }
}
