/*
 * Registers a user through the repository off the main thread and turns the response type into a
 * navigation event on the view model's effect channel. Password responses lead to password
 * authentication, while phone and email responses lead to code entry with the response attached.
 * Both paths call applyNameToUser first. Failures are logged and routed by error code.
 */
package app.registration.viewmodel

import app.lifecycle.CrashReporter
import app.registration.state.NavigationEvent
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.EmailAuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.PasswordAuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.PhoneAuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ErrorResponse and other exceptions, except cancellation, are caught here; each caught path logs, then sends exactly
 * one navigation event.
 */
internal suspend fun RegisterViewModel.authenticateUser(
    authenticationBody: UserAuthenticationBody,
) {
    try {
        // registerUser runs on Dispatchers.IO, and withContext resumes on the caller's dispatcher
        // for the sends that follow.
        val userAuthentication: AuthenticationResponse = withContext(context = Dispatchers.IO) {
            registrationRepository.registerUser(authenticationBody)
        }

        // Any other response subtype reaches the empty else branch, so that path sends no event.
        when (userAuthentication) {
            is PasswordAuthenticationResponse -> {
                applyNameToUser()

                // The username comes from the request body's email, not from the response.
                effectChannel.send(
                    NavigationEvent.NavigateToPasswordAuth(
                        username = authenticationBody.email,
                        facebookUser = facebookUser,
                        googleUser = googleUser,
                        source = socialUserId,
                    )
                )
            }
            is PhoneAuthenticationResponse,
            is EmailAuthenticationResponse,
            -> {
                applyNameToUser()
                effectChannel.send(
                    NavigationEvent.NavigateToCodeAuth(
                        username = authenticationBody.email,
                        facebookUser = facebookUser,
                        googleUser = googleUser,
                        authenticationResponse = userAuthentication,
                        source = socialUserId,
                    )
                )
            }

            else -> {}
        }
    } catch (response: ErrorResponse) {
        CrashReporter.logException(null, response)

        // Codes are compared as strings: only exactly "1000" dismisses, and any other code goes to
        // the main screen.
        if (response.code == "1000") {
            effectChannel.send(NavigationEvent.Dismiss)
        } else {
            effectChannel.send(
                NavigationEvent.NavigateToMain
            )
        }
    } catch (e: CancellationException) {
        // Rethrowing lets cancellation propagate, because the Exception catch below would
        // otherwise swallow it and send NavigateToMain.
        throw e
    } catch (e: Exception) {
        CrashReporter.logException(null, e)

        effectChannel.send(
            NavigationEvent.NavigateToMain
        )
    }
}
