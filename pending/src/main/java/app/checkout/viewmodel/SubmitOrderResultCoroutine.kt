/*
 * Passes the nullable result string to the checkout service's submitOrderResult.
 */
package app.checkout.viewmodel

private class SubmitOrderResultCoroutine(
    private val viewModel: CheckoutViewModel,
) {
    suspend fun run(result: String?) {
        viewModel.submitOrderHandler.checkoutService.submitOrderResult(result)
    }
}
