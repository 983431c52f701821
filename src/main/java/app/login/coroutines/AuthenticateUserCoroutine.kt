/*
 * Runs one authentication request for the login view model and turns its outcome into a
 * loading-flag update and a one-shot effect. The repository call runs on the IO dispatcher. A
 * password-type response leads to password entry, and a phone- or email-type response leads to
 * code entry. Failures in the request, or while sending the effect, go through two handlers. Each
 * handler reports the error to CrashReporter, clears the loading flag and then sends a close,
 * register or error effect. The class reads and writes the view model's _uiState and
 * _eventsChannel directly.
 */
package app.login.coroutines

import app.lifecycle.CrashReporter
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.EmailAuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.PasswordAuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.PhoneAuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import login.events.LoginEffect

/**
 * Holds the target view model and the request body for one call to invoke; body.email is passed on
 * as the user name to the next screen.
 */
internal class AuthenticateUserCoroutine(private val viewModel: LoginViewModel, private val body: UserAuthenticationBody) {

    suspend fun invoke() {
        val response: AuthenticationResponse
        try {
            val authResponse = withContext(Dispatchers.IO) {
                // The cast throws if body() returns null or another type, and the catch below
                // turns that into an error effect.
                viewModel.authRepository.authenticate(body).body() as AuthenticationResponse
            }
            response = authResponse
        } catch (e: ErrorResponse) {
            handleErrorResponse(e)
            // Returning early here means response is only assigned on success, which lets it stay
            // a val.
            return
        } catch (e: Exception) {
            handleException(e)
            return
        }

        try {
            // Loading is cleared before the effect is sent, so the indicator stops even while send
            // suspends on a full channel.
            viewModel._uiState.update { it.copy(isLoading = false) }
            // An AuthenticationResponse of any other subtype sends no effect; only the loading
            // flag is cleared.
            when (response) {
                is PasswordAuthenticationResponse -> {
                    viewModel._eventsChannel.send(
                        LoginEffect.NavigateToPasswordAuth(
                            userName = body.email,
                            source = viewModel.email,
                            isFromCheckout = viewModel.rememberMe
                        )
                    )
                }

                is PhoneAuthenticationResponse, is EmailAuthenticationResponse -> {
                    viewModel._eventsChannel.send(
                        LoginEffect.NavigateToCodeAuth(
                            userName = body.email,
                            authenticationResponse = response,
                            source = viewModel.email,
                            isUnauthorizedUser = viewModel.shouldFetchUser,
                            isFromCheckout = viewModel.rememberMe
                        )
                    )
                }
            }
        } catch (e: ErrorResponse) {
            // This catches failures raised while sending the navigation effect.
            handleErrorResponse(e)
        } catch (e: Exception) {
            handleException(e)
        }
    }

    private suspend fun handleErrorResponse(errorResponse: ErrorResponse) {
        CrashReporter.report(null, errorResponse)
        viewModel._uiState.update { it.copy(isLoading = false) }
        // Codes are compared as strings: "1000" closes login, "4018" opens registration with the
        // email currently in the UI state, and any other code shows its description.
        when (errorResponse.code) {
            "1000" -> {
                viewModel._eventsChannel.send(LoginEffect.Close)
            }

            "4018" -> {
                viewModel._eventsChannel.send(
                    LoginEffect.NavigateToRegister(
                        email = viewModel._uiState.value.email,
                        source = viewModel.email
                    )
                )
            }

            else -> {
                // A null description is sent as an empty message.
                viewModel._eventsChannel.send(LoginEffect.ShowError(message = errorResponse.description ?: ""))
            }
        }
    }

    private suspend fun handleException(e: Exception) {
        // This mirrors the fallback branch above, but the message comes from the exception and
        // null becomes empty.
        CrashReporter.report(null, e)
        viewModel._uiState.update { it.copy(isLoading = false) }
        viewModel._eventsChannel.send(LoginEffect.ShowError(message = e.message ?: ""))
    }

}
