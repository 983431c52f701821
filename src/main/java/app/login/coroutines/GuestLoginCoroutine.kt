/*
 * Sends a Retry effect through the view model's event channel when invoked, changing nothing else.
 */
package app.login.coroutines

import login.events.LoginEffect

internal class GuestLoginCoroutine(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        viewModel._eventsChannel.send(LoginEffect.Retry)
    }

}
