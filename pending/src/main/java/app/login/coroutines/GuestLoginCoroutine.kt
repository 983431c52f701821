package app.login.coroutines

import login.events.LoginEffect

/**
 * Only emits Retry; send suspends until eventChannel accepts it.
 */
class GuestLoginCoroutine(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        viewModel.eventChannel.send(LoginEffect.Retry)
    }

}
