/*
 * Opens the Otl screen when the split payments error is clicked.
 */
package app.checkout.viewmodel

import checkout.CheckoutEffect
import checkout.CheckoutEvent

internal suspend fun CheckoutViewModel.splitPaymentsErrorClicked() {
    // ToOtl receives the string form of 0.
    inputEvents.emit(
        CheckoutEvent.Navigation(
            destination = CheckoutEffect.ToOtl(0.toString())
        )
    )
}
