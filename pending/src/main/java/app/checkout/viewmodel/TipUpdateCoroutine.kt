package app.checkout.viewmodel

import kotlinx.coroutines.flow.update

// Stores the new tip and sends it to the server; does nothing when the tip is unchanged.
class TipUpdateCoroutine(private val tipAmount: Double, private val viewModel: CheckoutViewModel) {
    suspend fun run() {
        val state = tipAmount
        // Exact Double comparison; any difference, however small, triggers a server update.
        if (state != viewModel.currentOrderState.currentTipAmount) {
            // Local order state changes before the request is sent.
            viewModel.orderState.update { it.copy(currentTipAmount = tipAmount) }
            viewModel.runAndNotify(
                block = viewModel::updateTipState,
                value = { viewModel.tipRepository.updateTip(viewModel.currentOrderState.restaurantId, state) },
                completion = null
            )
        }
    }

}
