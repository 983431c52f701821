/*
 * Sends ResetNavigation through the view model's navigation events and changes nothing else.
 */
package app.verification.login

import app.auth.ui.NavigationEvent

internal class SetInitialStateLambda(private val viewModel: OtpViewModel) {
    suspend operator fun invoke() {
        viewModel.navigationEvents.send(
            NavigationEvent.ResetNavigation,
        )
    }
}
