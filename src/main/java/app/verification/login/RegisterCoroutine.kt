/*
 * Registers a new user from OtpViewModel: the repository call runs on the IO dispatcher, then a
 * push preference is switched on, the user and token are stored, push registration runs, and the
 * screen navigates home. An ErrorResponse puts its description into the view state. Other
 * exceptions show a general snackbar, and cancellation is rethrown.
 */
package app.verification.login

import app.auth.ui.NavigationEvent
import app.lifecycle.CrashReporter
import app.logging2.Logger2
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.registration.register.models.RegistrationBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import preferences.PreferenceStore

internal suspend fun OtpViewModel.register(body: RegistrationBody) {
    try {
        analyticsTracker.trackStart(
            linkType,
            identifier,
        )
        val user: User = withContext(Dispatchers.IO) { userRepository.register(body) }
        // This runs only after the repository call returns, so a failed registration leaves the
        // preference unchanged.
        PreferenceStore.PreferenceEditor.putBooleanValue("settings_push_preferences_transactions_key", true)
        PreferenceStore.PreferenceEditor.commit()

        withContext(Dispatchers.IO) {
            // Push registration below starts only after saving the user and calling tokenStore
            // have both finished.
            sessionStore.saveUser(user, true)
            tokenStore()
        }

        val result = pushRegistration.register(user)
        Logger2.logDebug("Push registration completed. result: $result")
        analyticsTracker.trackPushRegistrationCompleted(linkType, identifier)

        stateMutable.update { it.copy(isLoading = false) }
        navChannel.send(
            NavigationEvent.NavigateToHome(
                isUpdatingPhone,
                identifier,
            ),
        )
    } catch (e: ErrorResponse) {
        CrashReporter.record(null, e)
        analyticsTracker.trackError("OTP_REGISTRATION", e.message ?: "")
        // Unlike the generic branch, no navigation event is sent here; the server's description is
        // left in state for the screen.
        stateMutable.update { state ->
            state.copy(
                isLoading = false,
                description = e.description,
            )
        }
    } catch (e: CancellationException) {
        // Rethrown before the generic Exception handler, so cancellation is not recorded or shown
        // as an error.
        throw e
    } catch (e: Exception) {
        CrashReporter.record(null, e)
        analyticsTracker.trackError("OTP_REGISTRATION", e.message ?: "")
        stateMutable.update { it.copy(isLoading = false) }
        navChannel.send(NavigationEvent.ShowSnackbar(R.string.error_message_general))
    }
}
