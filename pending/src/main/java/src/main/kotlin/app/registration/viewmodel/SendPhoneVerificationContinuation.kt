package app.registration.viewmodel

import app.lifecycle.CrashReporter
import app.registration.state.NavigationEvent
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SendPhoneVerificationContinuation(private val viewModel: RegisterViewModel, private val phone: String) {
    suspend fun run() {
        // Start is tracked before the request, so it is logged even when the request fails.
        viewModel.registrationAnalytics.trackStart(viewModel.registrationType, viewModel.socialUserId)
        try {
            val token = withContext(Dispatchers.IO) { viewModel.verificationRepository.requestToken(phone, true) }
            // Loading is cleared before the token is handed on, so every path ends not loading.
            viewModel.uiState.update { it.copy(isLoading = false) }
            viewModel.onActivationTokenUpdated(token)
        } catch (e: ErrorResponse) {
            CrashReporter.report(null, e)
            viewModel.registrationAnalytics.trackError("REGISTRATION", e.message ?: "")
            viewModel.uiState.update { it.copy(isLoading = false) }
            viewModel.effectChannel.send(NavigationEvent.ShowSnackbar(R.string.page_register_phone_number_exist_issue))
        } catch (e: Exception) {
            CrashReporter.report(null, e)
            viewModel.registrationAnalytics.trackError("REGISTRATION", e.message ?: "")
            viewModel.uiState.update { it.copy(isLoading = false) }
            viewModel.effectChannel.send(NavigationEvent.ShowSnackbar(R.string.page_register_phone_number_exist_issue))
        }
    }
}
