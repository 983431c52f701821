package app.registration.state

import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse
import com.alvora.tbapp.features.registration.register.models.RegistrationBody

/**
 * Navigation events for the Register screen.
 */
sealed class NavigationEvent {
    /**
     * Navigate to the verification code screen.
     */
    data class NavigateToVerificationCode(
        val email: String,
        val phone: String,
        val source: String?,
        val registrationBody: RegistrationBody,
        val facebookUser: FacebookUser?,
        val googleUser: GoogleUser?
    ) : NavigationEvent()

    /**
     * Navigate to code authentication.
     */
    data class NavigateToCodeAuth(
        val username: String,
        val facebookUser: FacebookUser?,
        val googleUser: GoogleUser?,
        val authenticationResponse: AuthenticationResponse,
        val source: String?
    ) : NavigationEvent()

    /**
     * Navigate to password authentication.
     */
    data class NavigateToPasswordAuth(
        val username: String,
        val facebookUser: FacebookUser?,
        val googleUser: GoogleUser?,
        val source: String?
    ) : NavigationEvent()

    /**
     * Navigate away from the screen.
     */
    object Dismiss : NavigationEvent()

    /**
     * Navigate back in the navigation stack.
     */
    class NavigateBack : NavigationEvent()

    /**
     * Navigate to login screen.
     */
    class NavigateToLogin : NavigationEvent()

    /**
     * Navigate to main screen.
     */
    object NavigateToMain : NavigationEvent()

    /**
     * Navigate to help.
     */
    class NavigateToHelp : NavigationEvent()

    /**
     * Navigate to web view with URL.
     */
    data class NavigateToWebView(val url: String) : NavigationEvent()

    /**
     * Show existing email error dialog.
     */
    data class ShowExistingEmailDialog(
        val onUseDifferentEmail: (() -> Unit)? = null,
        val onLinkExistingAccount: (() -> Unit)? = null
    ) : NavigationEvent()

    /**
     * Show snackbar message.
     */
    data class ShowSnackbar(val messageRes: Int) : NavigationEvent()
}
