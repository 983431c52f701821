/*
 * Sends a snackbar event with the general error string resource through the view model's
 * navigation events.
 */
package app.verification.login

import app.auth.ui.NavigationEvent
import com.alvora.tbapp.R

internal class ShowGeneralErrorLambda(private val viewModel: OtpViewModel) {
    suspend operator fun invoke() {
        viewModel.navigationEvents.send(NavigationEvent.ShowSnackbar(R.string.error_message_general))
    }
}
