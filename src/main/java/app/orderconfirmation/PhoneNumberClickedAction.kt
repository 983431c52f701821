/*
 * Queues a DialPhone event carrying the number; the call suspends while the event buffer is full.
 */
package app.orderconfirmation

internal class PhoneNumberClickedAction(
    private val viewModel: OrderConfirmationViewModel,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(OrderConfirmationEvent.DialPhone(phoneNumber))
    }
}
