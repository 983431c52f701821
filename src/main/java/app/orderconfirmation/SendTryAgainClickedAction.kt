/*
 * Reports a try-again click to the popup tracker, passing eventIndex as orderId together with a
 * fixed page source.
 */
package app.orderconfirmation

internal class SendTryAgainClickedAction(
    private val viewModel: OrderConfirmationViewModel,
    private val eventIndex: Int,
) {
    operator fun invoke() {
        viewModel.popupTracker.trackTryAgainClick(orderId = eventIndex, pageSource = "confirmation")
    }
}
