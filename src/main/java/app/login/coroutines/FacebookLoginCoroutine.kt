/*
 * Sends a single Done effect through the view model's event channel when invoked.
 */
package app.login.coroutines

import login.events.LoginEffect

internal class FacebookLoginCoroutine(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        viewModel._eventsChannel.send(LoginEffect.Done)
    }

}
