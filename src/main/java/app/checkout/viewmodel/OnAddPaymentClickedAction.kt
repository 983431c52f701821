/*
 * Ends delivery tracking and then emits a navigation event to the add-payment effect, carrying the
 * optional flag.
 */
package app.checkout.viewmodel

import checkout.CheckoutEffect
import checkout.CheckoutEvent

class OnAddPaymentClickedAction(
    private val viewModel: CheckoutViewModel,
    private val optional: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.deliveryHandler.trackEnd()
        viewModel.inputEvents.emit(CheckoutEvent.Navigation(CheckoutEffect.ToAddPayment(optional)))
    }
}
