/*
 * Deletes the captured user through the account interface and returns that call's result.
 */
package app.verification.login

import com.alvora.tbapp.features.account.models.User

internal class DeleteUserResultLambda(private val viewModel: OtpViewModel, private val user: User) {
    suspend operator fun invoke() = viewModel.accountInterface.deleteUser(user)
}
