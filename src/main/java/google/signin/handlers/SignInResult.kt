/*
 * Models the three sign-in outcomes: a signed-in GoogleUser, an error with an optional message, or
 * cancellation.
 */
package google.signin.handlers

import com.alvora.tbapp.features.account.models.GoogleUser

sealed class SignInResult {
    data class Success(val googleUser: GoogleUser) : SignInResult()
    data class Error(val message: String?) : SignInResult()
    object Cancelled : SignInResult()
}
