/*
 * Sends a fresh StartGoogleSignIn effect through the view model's event channel on each
 * invocation.
 */
package app.login.coroutines

import login.events.LoginEffect

internal class GoogleLoginCoroutine(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        viewModel._eventsChannel.send(LoginEffect.StartGoogleSignIn())
    }

}
