/*
 * Sends NavigateToBack through the view model's navigation events, from a suspending call.
 */
package app.verification.login

import app.auth.ui.NavigationEvent

internal class DidNotReceiveCodeClickedLambda(private val viewModel: OtpViewModel) {
    suspend operator fun invoke() {
        viewModel.navigationEvents.send(NavigationEvent.NavigateToBack)
    }
}
