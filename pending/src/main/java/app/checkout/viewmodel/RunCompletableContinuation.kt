package app.checkout.viewmodel

import app.flowstate.CompletableState
import app.flowstate.ErrorCause
import app.flowstate.UiResult

// Re-enters runCompletable when its suspended call resumes.
class RunCompletableContinuation(
    private val viewModel: CheckoutViewModel,
    private val onStateChanged: (CompletableState) -> Unit,
    private val block: suspend () -> UiResult,
    private val onError: (suspend (ErrorCause) -> Unit)?,
) {
    suspend operator fun invoke() {
        // Passes on the three arguments of the suspended call.
        viewModel.runCompletable(onStateChanged, block, onError)
    }
}
