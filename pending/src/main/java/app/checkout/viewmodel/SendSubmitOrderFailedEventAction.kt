/*
 * Reports an order-submit failure to the age restriction service with a null status.
 */
package app.checkout.viewmodel

class SendSubmitOrderFailedEventAction(
    private val viewModel: CheckoutViewModel,
) {
    suspend operator fun invoke() {
        viewModel.orderSubmitter.ageRestrictionService.reportSubmitFailure(status = null)
    }
}
