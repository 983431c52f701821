package app.login.link

import app.account.ui.LoginEffect
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.registration.login.models.LoginBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.lifecycle.CrashReporter

class LoginCoroutine(
    private val viewModel: PasswordLinkViewModel,
    private val loginBody: LoginBody,
) {
    /**
     * Executes the login coroutine: logs in on the IO dispatcher, handles success and
     * all error cases (ErrorResponse, IllegalArgumentException, generic Exception),
     * stopping the spinner and surfacing errors to the UI in every exit path.
     */
    suspend fun run() {
        try {
            val user =
                withContext(Dispatchers.IO) {
                    // Only the login call runs on IO. Tracking, saving and channel sends run on
                    // the caller's dispatcher.
                    viewModel.authRepository.login(loginBody)
                }
            // A throw from tracking or saveUser after a successful login still ends in ShowError.
            viewModel.userPropertiesUpdater.update()
            viewModel.loginAnalytics.trackHasLoggedIn(loginBody, viewModel.isTermsChecked)
            viewModel.loginAnalytics.sendBranchLoginEvent()
            // The user is saved before LoginSuccess is sent.
            viewModel.tokenStorage(user)
            // Every path stops loading before it sends its effect, so the spinner never outlives
            // the result.
            stopLoading()
            viewModel.eventChannel.send(LoginEffect.LoginSuccess(user))
        } catch (e: ErrorResponse) {
            CrashReporter.logException(null, e)
            stopLoading()
            // ErrorResponse shows its description. Other exceptions show their message, or "" when
            // it is null.
            viewModel.eventChannel.send(LoginEffect.ShowError(e.description))
        } catch (e: IllegalArgumentException) {
            CrashReporter.logException(null, e)
            stopLoading()
            viewModel.eventChannel.send(LoginEffect.ShowError(e.message.orEmpty()))
        } catch (e: Exception) {
            CrashReporter.logException(null, e)
            stopLoading()
            viewModel.eventChannel.send(LoginEffect.ShowError(e.message.orEmpty()))
        }
    }

    /** Stops the loading spinner in the current UI state. */
    private fun stopLoading() {
        viewModel.mutableUiState.update { it.copy(isLoading = false) }
    }
}
