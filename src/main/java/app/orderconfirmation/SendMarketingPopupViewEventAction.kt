/*
 * Records a marketing opt-in view through the view model's marketing tracker, without suspending.
 */
package app.orderconfirmation

internal class SendMarketingPopupViewEventAction(
    private val viewModel: OrderConfirmationViewModel,
) {
    operator fun invoke() {
        viewModel.marketingTracker.trackMarketingOptInView()
    }
}
