package app.checkout.viewmodel

// Re-enters runCompletable when its suspended call resumes.
class RunCompletableContinuation(
    private val viewModel: CheckoutViewModel,
) {
    suspend operator fun invoke() {
        // Always passes three nulls, not the arguments of the suspended call.
        viewModel.runCompletable(null, null, null)
    }
}
