package app.login.coroutines

import login.events.LoginEffect

/**
 * Only emits Done; send suspends until eventChannel accepts it.
 */
class FacebookLoginCoroutine(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        viewModel.eventChannel.send(LoginEffect.Done)
    }

}
