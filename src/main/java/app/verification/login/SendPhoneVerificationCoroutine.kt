/*
 * Asks the repository, on the IO dispatcher, to send a phone verification code, optionally forcing
 * SMS, and passes the returned token to applyActivationToken. Server errors and other exceptions
 * are both recorded and show the same phone-number snackbar, while cancellation is rethrown.
 */
package app.verification.login

import app.auth.ui.NavigationEvent
import app.lifecycle.CrashReporter
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OtpViewModel.sendPhoneVerification(phoneNumber: String, forceSendSms: Boolean) {
    try {
        // applyActivationToken runs after withContext returns, back on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            otpRepository.sendVerificationCode(phoneNumber, forceSendSms)
        }.also { token ->
            applyActivationToken(token = token)
        }
    } catch (e: ErrorResponse) {
        CrashReporter.record(null, e)
        navChannel.send(
            NavigationEvent.ShowSnackbar(
                R.string.page_verification_code_phone_number_exist_issue,
            ),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CrashReporter.record(null, e)
        navChannel.send(
            NavigationEvent.ShowSnackbar(
                R.string.page_verification_code_phone_number_exist_issue,
            ),
        )
    }
}
