package app.login.coroutines

import login.events.LoginEffect

/**
 * Only emits StartGoogleSignIn; send suspends until eventChannel accepts it.
 */
class GoogleLoginCoroutine(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        viewModel.eventChannel.send(LoginEffect.StartGoogleSignIn())
    }

}
