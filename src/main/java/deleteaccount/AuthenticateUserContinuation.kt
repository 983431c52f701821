/*
 * Calls the view model's authenticateUser with a null e-mail and returns its result unchanged.
 */
package deleteaccount

class AuthenticateUserContinuation(private val viewModel: DeleteAccountViewModel) {
    suspend operator fun invoke(): Any? {
        return viewModel.authenticateUser(null)
    }
}
