/*
 * Requests a verification code for the phone number and, on success, sends a navigation effect
 * carrying the token, phone, email and serialized user details. Every outcome except cancellation
 * clears the loading flag and resets submitted before its effect is sent, so the form can be
 * submitted again.
 */
package activation.update

import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import app.lifecycle.CrashReporter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import update.presentation.UpdateUserDetailsEffect

internal class SendPhoneVerificationCoroutine(
    private val viewModel: UserInfoUpdateViewModel,
    private val phoneNumber: String,
    private val email: String,
) {
    suspend fun invoke() {
        try {
            val token = viewModel.userAuth.sendVerificationCode(phoneNumber, false)

            viewModel.mutableUiState.update { it.copy(isLoading = false) }
            viewModel.submitted = false

            viewModel.eventChannel.send(
                UpdateUserDetailsEffect.NavigateToVerificationCode(
                    token = token,
                    userPhone = phoneNumber,
                    userEmail = email,
                    userDetailsJson = viewModel.userInfoNode?.toString().orEmpty(),
                )
            )
        } catch (e: CancellationException) {
            // Rethrown first so the generic Exception branch never reports or turns cancellation
            // into a snackbar.
            throw e
        } catch (e: ErrorResponse) {
            // For error responses the snackbar shows the server's message, or empty text when it
            // has none.
            CrashReporter.report(null, e)
            viewModel.mutableUiState.update { it.copy(isLoading = false) }
            viewModel.submitted = false
            viewModel.eventChannel.send(
                UpdateUserDetailsEffect.ShowSnackbarMessage(e.message.orEmpty())
            )
        } catch (e: Exception) {
            CrashReporter.report(null, e)
            viewModel.mutableUiState.update { it.copy(isLoading = false) }
            viewModel.submitted = false
            viewModel.eventChannel.send(UpdateUserDetailsEffect.ShowSnackbar(R.string.error_message_general))
        }
    }
}
