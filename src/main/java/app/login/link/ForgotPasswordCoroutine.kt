package app.login.link

import app.account.ui.LoginEffect
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.analytics.trackers.EventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lifecycle.CrashReporter

class ForgotPasswordCoroutine(
    private val viewModel: PasswordLinkViewModel,
    private val email: String,
) {
    /**
     * Executes the forgot-password coroutine: sends the trimmed email on the IO dispatcher,
     * then dismisses on success or surfaces a reset failure to the UI.
     */
    suspend fun run() {
        // Logged before the call, so a request is recorded even when it fails.
        CrashReporter.logEvent(EventType.USER_PASSWORD_RESET_REQUEST_SENT)
        try {
            withContext(Dispatchers.IO) {
                viewModel.loginRepository.resetPassword(email.trim())
                // Reached only when resetPassword returns without throwing.
                CrashReporter.logEvent(EventType.USER_PASSWORD_RESET_REQUEST_COMPLETED)
            }
            // Sent after leaving the IO context, on the caller's dispatcher.
            viewModel.eventChannel.send(LoginEffect.Dismissed)
        } catch (e: ErrorResponse) {
            CrashReporter.logException(null, e)
            viewModel.eventChannel.send(LoginEffect.ShowPasswordResetFailed(e.description))
        } catch (e: Exception) {
            CrashReporter.logException(null, e)
            // Failures other than ErrorResponse reach the UI with an empty message.
            viewModel.eventChannel.send(LoginEffect.ShowPasswordResetFailed(""))
        }
    }
}
