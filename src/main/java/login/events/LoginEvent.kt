/*
 * Describes the user actions and results the login flow reacts to. These are initial screen setup,
 * email edits, continuing or submitting, Facebook or Google sign-in results, and refresh, reset
 * and retry requests.
 */
package login.events

import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser

sealed class LoginEvent {
    object Refresh : LoginEvent()
    /**
     * Carries the launch flags that decide whether a guest button shows and how the login was
     * reached.
     */
    data class SetInitialState(
        val showGuestButton: Boolean,
        val source: String?,
        val isLogoutUser: Boolean,
        val isUnauthorizedUser: Boolean,
        val isFromCheckout: Boolean,
    ) : LoginEvent()
    data class EmailChanged(val email: String) : LoginEvent()
    object Continue : LoginEvent()
    object Reset : LoginEvent()
    object Submit : LoginEvent()
    data class OnFacebookSignInResult(val facebookUser: FacebookUser) : LoginEvent()
    data class OnGoogleSignInResult(val googleUser: GoogleUser) : LoginEvent()
    object Retry : LoginEvent()
}
