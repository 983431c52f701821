/*
 * Wraps the given e-mail in a UserAuthenticationBody, passes it to registerUser on the view
 * model's userAuth, and returns whatever that call yields.
 */
package deleteaccount

import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody

class AuthenticateUserLambda(
    private val viewModel: DeleteAccountViewModel,
    private val email: String
) {
    suspend operator fun invoke(): Any? {
        return viewModel.userAuth.registerUser(UserAuthenticationBody(email))
    }
}
