/*
 * Emits a snackbar effect with the fields-error string resource through the view model's event
 * channel.
 */
package activation.update

import com.alvora.tbapp.R
import update.presentation.UpdateUserDetailsEffect

internal class HandleSubmitFieldsErrorCoroutine(private val viewModel: UserInfoUpdateViewModel) {
    suspend fun invoke() {
        viewModel.eventChannel.send(UpdateUserDetailsEffect.ShowSnackbar(R.string.page_update_user_details_fields_error))
    }
}
