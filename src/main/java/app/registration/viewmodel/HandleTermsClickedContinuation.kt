/*
 * Asks the screen, via the view model's effect channel, to show the terms-of-use page in a web
 * view.
 */
package app.registration.viewmodel

import app.registration.state.NavigationEvent

internal class HandleTermsClickedContinuation(private val viewModel: RegisterViewModel) {
    suspend fun run() { viewModel.effectChannel.send(NavigationEvent.NavigateToWebView(RegisterViewModel.TERMS_OF_USE_URL)) }
}
