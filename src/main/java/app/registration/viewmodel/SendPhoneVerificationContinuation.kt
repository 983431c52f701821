/*
 * Starts a phone registration by recording the start with the tracker and requesting a
 * verification code for the phone on the IO dispatcher. On success it clears the loading flag,
 * splits the stored name and hands the returned token to OnActivationTokenUpdatedContinuation. Any
 * failure, including one raised while building the body or navigating, is reported and tracked as
 * a registration error. The loading flag is then cleared and a snackbar is shown.
 */
package app.registration.viewmodel

import app.lifecycle.CrashReporter
import app.registration.state.NavigationEvent
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class SendPhoneVerificationContinuation(private val viewModel: RegisterViewModel, private val phone: String) {
    suspend fun run() {
        viewModel.registrationTracker.trackStart(viewModel.registrationMethod, viewModel.socialUserId)
        try {
            val token = withContext(Dispatchers.IO) { viewModel.registrationRepository.sendVerificationCode(phone, true) }
            viewModel.stateFlow.update { it.copy(isLoading = false) }
            // The full name is "first last"; everything after the first space is the last name.
            val state = viewModel.stateFlow.value
            // With limit 2, "Ana Maria Lopez" gives ["Ana", "Maria Lopez"], and a single word
            // gives one element, so getOrElse supplies an empty last name.
            val names = state.name.trim().split(" ", limit = 2)
            OnActivationTokenUpdatedContinuation(viewModel, state, names[0], names.getOrElse(1) { "" }, token).run()
        } catch (e: ErrorResponse) {
            CrashReporter.report(null, e)
            viewModel.registrationTracker.trackError("REGISTRATION", e.message ?: "")
            viewModel.stateFlow.update { it.copy(isLoading = false) }
            viewModel.effectChannel.send(NavigationEvent.ShowSnackbar(R.string.page_register_phone_number_exist_issue))
        } catch (e: Exception) {
            CrashReporter.report(null, e)
            viewModel.registrationTracker.trackError("REGISTRATION", e.message ?: "")
            viewModel.stateFlow.update { it.copy(isLoading = false) }
            viewModel.effectChannel.send(NavigationEvent.ShowSnackbar(R.string.page_register_phone_number_exist_issue))
        }
    }
}
