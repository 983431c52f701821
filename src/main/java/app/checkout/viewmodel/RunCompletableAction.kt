/*
 * Forwards an error cause's message to the view model's text-change handler.
 */
package app.checkout.viewmodel

import app.flowstate.ErrorCause

class RunCompletableAction(
    private val viewModel: CheckoutViewModel,
) {
    suspend operator fun invoke(value: ErrorCause) {
        viewModel.onTextChanged(value.message)
    }
}
