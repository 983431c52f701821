/*
 * Sends a finish navigation event through the view model's effect channel.
 */
package deleteaccount

import app.navigation.NavigationEvent

class HandleErrorNegativeLambda(private val viewModel: DeleteAccountViewModel) {
    suspend operator fun invoke() {
        viewModel.effectChannel.send(NavigationEvent.NavigateFinish)
    }
}
