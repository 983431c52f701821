/*
 * A suspending wrapper that runs the view model's userActionHandler execute step.
 */
package app.home2

internal class SignOutUserCoroutine(private val viewModel: HomeNavigationViewModel) {
    suspend operator fun invoke() {
        viewModel.userActionHandler.execute()
    }
}
