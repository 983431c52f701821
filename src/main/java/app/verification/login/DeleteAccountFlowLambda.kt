/*
 * Runs the view model's interactor, suspending until execute returns.
 */
package app.verification.login

internal class DeleteAccountFlowLambda(private val viewModel: OtpViewModel) {
    suspend operator fun invoke() {
        viewModel.interactor.execute()
    }
}
