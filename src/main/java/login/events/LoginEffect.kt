/*
 * Describes the one-off reactions the login flow asks the screen to perform. These are closing or
 * going back, navigating to password, code or registration screens with the data they need,
 * showing an error, reporting success and starting Google sign-in.
 */
package login.events

import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse

sealed class LoginEffect {
    object Idle : LoginEffect()
    object Close : LoginEffect()
    object Back : LoginEffect()
    object Retry : LoginEffect()
    /**
     * A plain class rather than an object, so each instance compares equal only to itself and
     * repeated emissions stay distinct.
     */
    class Dismiss : LoginEffect()
    class Cancel : LoginEffect()
    data class NavigateToPasswordAuth(val userName: String, val source: String?, val isFromCheckout: Boolean) : LoginEffect()
    data class NavigateToCodeAuth(
        val userName: String,
        val authenticationResponse: AuthenticationResponse,
        val source: String?,
        val isUnauthorizedUser: Boolean,
        val isFromCheckout: Boolean,
    ) : LoginEffect()
    /**
     * Only `source` is required; the email or social user that is set shows which path started
     * registration.
     */
    data class NavigateToRegister(
        val email: String? = null,
        val facebookUser: FacebookUser? = null,
        val googleUser: GoogleUser? = null,
        val source: String?,
    ) : LoginEffect()
    data class ShowError(val message: String) : LoginEffect()
    object Done : LoginEffect()
    data class LoginSuccess(val isUnauthorizedUser: Boolean, val source: String?) : LoginEffect()
    data class StartGoogleSignIn(val clientId: String = "") : LoginEffect()
}
