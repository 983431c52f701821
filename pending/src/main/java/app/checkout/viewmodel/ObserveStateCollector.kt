/*
 * Mirrors each combined checkout value into the view model state: payments are copied into the
 * order state first, then a fresh checkout UI state is built from the current one, the combined
 * data and the pending-coupon flag. The send button is derived inside the same update from the
 * previous button state and the new submit state.
 */
package app.checkout.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ObserveStateCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<CombinedCheckoutData> {
    override suspend fun emit(value: CombinedCheckoutData) {
        updateState(value)
    }

    suspend fun updateState(combined: CombinedCheckoutData) {
        val payments = combined.payments
        viewModel.orderState.update { it.copy(payments = payments) }
        val uiState = viewModel.mutableState.value.uiState
        val checkoutUIState = viewModel.checkoutInteractor.buildCheckoutResult(uiState, combined, viewModel.currentOrderState().hasPendingCoupon)
        viewModel.mutableState.update {
            it.copy(
                uiState = checkoutUIState,
                buttonState = viewModel.buildSendButton(it.buttonState, checkoutUIState.submitState),
            )
        }
    }
}
