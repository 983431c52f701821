/*
 * Emits false to the view model's shouldNavigateToCashier flow from a coroutine.
 */
package app.home2

class SetShouldNavigateToCashierCoroutine(private val viewModel: HomeNavigationViewModel) {
    suspend operator fun invoke() {
        viewModel.shouldNavigateToCashier.emit(false)
    }
}
