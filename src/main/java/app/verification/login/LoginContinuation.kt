/*
 * Runs the code login for an OtpViewModel. It logs in and saves the user and token on the IO
 * dispatcher, loads the money cards, registers for push, records the login in the preferences, and
 * then passes the user to handleLoginSuccess. Each step reads the view model's members through
 * `with`. Any failure goes to handleLoginError: a server ErrorResponse is passed on, any other
 * exception becomes null, and cancellation is rethrown so the coroutine stops.
 */
package app.verification.login

import app.auth.ui.NavigationEvent
import app.flowstate.Result2
import app.lifecycle.CrashReporter
import app.logging2.Logger2
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.features.registration.login.models.LoginBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** The code login of [viewModel]'s screen: logs in with [loginBody], then stores and completes the session. */
internal class LoginContinuation(private val viewModel: OtpViewModel, private val loginBody: LoginBody) {

    suspend operator fun invoke() = with(viewModel) {
        try {
            // The login result is the user that every later step saves, registers and hands on.
            val user = withContext(Dispatchers.IO) { loginUseCase.login(loginBody) }
            withContext(Dispatchers.IO) {
                sessionStore.saveUser(user, false)
                tokenStore()
            }
            // A failed config load shows a snackbar but does not end the login. Push registration,
            // tracking and completion below still run, and saveUserData is skipped.
            when (val result = moneyCardsService.fetchMoneyCards()) {
                is Result2.Failed -> {
                    stateFlow.update { it.copy(isLoading = false) }
                    eventChannel.send(
                        NavigationEvent.ShowSnackbar(R.string.error_message_general),
                    )
                }

                is Result2.Success -> cardsRepository.save(user, result.data)
            }
            val pushRegistrationResult = pushRegistration.register(user)
            Logger2.logDebug("Push registration completed. result: $pushRegistrationResult")
            preferencesStore.trackHasLoggedIn(loginBody, rememberMe)
            preferencesStore.sendBranchLoginEvent()
            stateFlow.update { it.copy(isLoading = false) }
            handleLoginSuccess(user)
        } catch (e: ErrorResponse) {
            CrashReporter.report(throwable = e)
            handleLoginError(e)
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this branch the catch below would
            // report a cancelled login as a failure and swallow the cancellation.
            throw e
        } catch (e: Exception) {
            CrashReporter.report(throwable = e)
            // A non-server failure gives the error handler no response to read.
            handleLoginError(null)
        }
    }
}
