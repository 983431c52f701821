/*
 * Tells the user settings repository to flag the failed money card dialog for showing.
 */
package app.home2

class FetchMoneyCardDialogCoroutine(
    viewModel: HomeNavigationViewModel,
) {
    private val viewModel = viewModel

    suspend fun run() {
        viewModel.userSettingsRepository.setShouldShowFetchMoneyCardFailedDialog()
    }
}
