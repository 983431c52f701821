/*
 * Calls viewModel.applyGooglePay with a null model and amount 0.0.
 */
package app.checkout.viewmodel

private class GooglePaySelectedCoroutine(
    private val viewModel: CheckoutViewModel,
) {
    suspend fun run() {
        viewModel.applyGooglePay(null, 0.0)
    }
}
