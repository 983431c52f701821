/*
 * Each invocation builds a new GoogleSignInHandler for the fragment's current activity.
 * requireActivity throws when the fragment is not attached.
 */
package app.login.args

import com.alvora.tbapp.features.registration.login.LoginFragment
import google.signin.handlers.GoogleSignInHandler

class LoginActivityProvider(
    private val fragment: LoginFragment
) : () -> GoogleSignInHandler {

    override fun invoke(): GoogleSignInHandler = GoogleSignInHandler(fragment.requireActivity())
}
