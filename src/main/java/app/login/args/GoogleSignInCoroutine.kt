/*
 * Runs Google sign-in for the login fragment and turns each outcome into a LoginEvent for its view
 * model.
 */
package app.login.args

import androidx.lifecycle.Lifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.registration.login.LoginFragment
import google.signin.handlers.SignInResult
import norsara.com.core.views.snackBar
import login.events.LoginEvent


internal suspend fun LoginFragment.signInByGoogle() {

    // A detached fragment or a view lifecycle below STARTED skips sign-in and asks for Retry
    // instead.
    if (!isAdded || viewLifecycleOwner.lifecycle.currentState < Lifecycle.State.STARTED) {
        viewModel.onEvent(LoginEvent.Retry)
        return
    }

    // Suspends until the handler returns. Cancel and error both send Retry, and success forwards
    // the Google user.
    when (val result = eventHandler.value().signIn()) {
        is SignInResult.Cancelled -> viewModel.onEvent(LoginEvent.Retry)
        is SignInResult.Error -> {
            viewModel.onEvent(LoginEvent.Retry)
            // The view may be gone after the suspension, and then no snackbar is shown.
            view?.snackBar(R.string.error_message_general, 0)
        }
        is SignInResult.Success -> viewModel.onEvent(
            LoginEvent.OnGoogleSignInResult(
                result.googleUser
            )
        )
    }

}
