package activation.update

import update.presentation.UpdateUserDetailsEffect

class HandleBackClickedCoroutine(private val viewModel: UpdateUserDetailsViewModel) {
    suspend fun invoke() {
        // Back navigation is sent as a one-off effect, not as state.
        viewModel.eventChannel.send(UpdateUserDetailsEffect.NavigateBack)
    }
}
