/*
 * Builds a registration body from the form state, the split first and last name, a fresh random
 * password and the activation token. It then sends a navigation event to the verification-code
 * screen carrying that body with the email, phone, social user id and any social user.
 */
package app.registration.viewmodel

import app.registration.state.NavigationEvent
import app.registration.state.RegisterUiState
import com.alvora.tbapp.features.registration.register.models.RegistrationBody
import randomstring.RandomStrings
import java.security.SecureRandom

internal class OnActivationTokenUpdatedContinuation(private val viewModel: RegisterViewModel, private val state: RegisterUiState, private val firstName: String, private val lastName: String, private val activationToken: String) {
    suspend fun run() {
        val email = state.email
        val phone = state.phone
        val userId = viewModel.socialUserId
        // Random password generated for the new account
        val password = RandomStrings.random(true, true, null, SecureRandom())
        // Only the names are trimmed here; email and phone go in exactly as held in the state.
        val body = RegistrationBody(email, password, firstName.trim(), lastName.trim(), state.phone, state.promotionsAccepted, activationToken)
        val fbUser = viewModel.facebookUser
        val ggUser = viewModel.googleUser
        viewModel.effectChannel.send(NavigationEvent.NavigateToVerificationCode(email, phone, userId, body, fbUser, ggUser))
    }
}
