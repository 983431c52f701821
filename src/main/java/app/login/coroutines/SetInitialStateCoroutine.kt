/*
 * Sends a new Cancel effect through the view model's event channel and leaves the UI state
 * untouched.
 */
package app.login.coroutines

import login.events.LoginEffect

internal class SetInitialStateCoroutine(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        viewModel._eventsChannel.send(LoginEffect.Cancel())
    }

}
