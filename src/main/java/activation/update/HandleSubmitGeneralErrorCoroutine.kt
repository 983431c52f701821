/*
 * Emits a snackbar effect with the general error string resource through the view model's event
 * channel.
 */
package activation.update

import com.alvora.tbapp.R
import update.presentation.UpdateUserDetailsEffect

internal class HandleSubmitGeneralErrorCoroutine(private val viewModel: UserInfoUpdateViewModel) {
    suspend fun invoke() {
        viewModel.eventChannel.send(UpdateUserDetailsEffect.ShowSnackbar(R.string.error_message_general))
    }
}
