/*
 * Sends a home navigation event through the view model's effect channel.
 */
package deleteaccount

import app.navigation.NavigationEvent

class HandleErrorPositiveLambda(private val viewModel: DeleteAccountViewModel) {
    suspend operator fun invoke() {
        viewModel.effectChannel.send(NavigationEvent.NavigateHome)
    }
}
