/*
 * Requests user authentication from OtpViewModel, with the repository call on the IO dispatcher.
 * For a phone or email authentication response, the returned token is kept in authenticationToken.
 * Server errors send a ShowError event with their description, and other failures show a general
 * snackbar.
 */
package app.verification.login

import app.auth.ui.NavigationEvent
import app.lifecycle.CrashReporter
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.features.registration.authentication.model.EmailAuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.PhoneAuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OtpViewModel.requestUserAuthentication(body: UserAuthenticationBody) {
    try {
        val response = withContext(Dispatchers.IO) { otpRepository.registerUser(body) }
        // Any other response type matches no branch and leaves authenticationToken as it was.
        when (response) {
            is PhoneAuthenticationResponse,
            is EmailAuthenticationResponse,
            -> authenticationToken = response.authenticationToken
        }
    } catch (e: ErrorResponse) {
        CrashReporter.record(null, e)
        // A null description becomes an empty error message.
        navChannel.send(NavigationEvent.ShowError(e.description ?: ""))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CrashReporter.record(null, e)
        navChannel.send(NavigationEvent.ShowSnackbar(R.string.error_message_general))
    }
}
