/*
 * Asks the screen to close by sending a Close event.
 */
package app.orderconfirmation

internal suspend fun GoToRestaurantListCoroutine(viewModel: OrderConfirmationViewModel) {
    viewModel.eventChannel.send(OrderConfirmationEvent.Close)
}
