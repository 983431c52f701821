/*
 * Sends a navigate-back effect to the screen through the view model's event channel.
 */
package activation.update

import update.presentation.UpdateUserDetailsEffect

internal class HandleBackClickedCoroutine(private val viewModel: UserInfoUpdateViewModel) {
    suspend fun invoke() {
        viewModel.eventChannel.send(UpdateUserDetailsEffect.NavigateBack)
    }
}
