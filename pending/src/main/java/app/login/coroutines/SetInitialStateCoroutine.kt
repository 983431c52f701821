package app.login.coroutines

import login.events.LoginEffect

/**
 * Only emits Cancel; it leaves uiState unchanged itself.
 */
class SetInitialStateCoroutine(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        viewModel.eventChannel.send(LoginEffect.Cancel)
    }

}
