/*
 * Defines a closed set of inputs for a verification code screen that a consumer can match
 * exhaustively. Typed code changes and codes received by SMS are separate cases, and each carries
 * the code string.
 */
package app.auth.ui

import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsArgs
import com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse
import com.alvora.tbapp.features.registration.register.models.RegistrationBody
import com.alvora.tbapp.features.registration.userverification.ScreenState

sealed class RegistrationEvent {
    data class CodeChanged(val code: String) : RegistrationEvent()
    object ResendCode : RegistrationEvent()
    object SubmitCode : RegistrationEvent()

    data class OnSmsCodeReceived(val code: String) : RegistrationEvent()

    object ClearError : RegistrationEvent()
    object Retry : RegistrationEvent()
    object Back : RegistrationEvent()
    /**
     * Carries all starting values in one event. Its nullable properties let optional inputs, such
     * as the social users or the registration body, be absent.
     */
    data class SetInitialState(
        val username: String,
        val phone: String?,
        val screenState: ScreenState,
        val codeAuthentication: AuthenticationResponse?,
        val facebookUser: FacebookUser?,
        val googleUser: GoogleUser?,
        val registrationBody: RegistrationBody?,
        val source: String?,
        val isFromCheckout: Boolean,
        val isUnauthorizedUser: Boolean,
        val userDetails: UpdateUserDetailsArgs?
    ) : RegistrationEvent()
}
