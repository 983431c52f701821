/*
 * Runs account deletion for the stored user after setting the loading flag. A user whose token is
 * missing, empty or equal to the fixed constant is first authenticated by e-mail and sent to
 * verification-code entry. Any other user is deleted on the IO dispatcher, then sent to login.
 * Every failure path, whether a null result, an unsuccessful deletion or a caught exception, ends
 * in onDeleteFailed.
 */
package deleteaccount

import app.errors5.ConfigException
import app.flowstate.isSuccess
import app.lifecycle.CrashReporter
import app.navigation.NavigationEvent
import com.alvora.network.models.ErrorResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class DeleteAccountLambda(private val viewModel: DeleteAccountViewModel) {
    suspend operator fun invoke() {
        setLoading(true)
        try {
            // A missing user stops the flow with ConfigException before any request is made.
            val user = viewModel.repository.getUser() ?: throw ConfigException()
            // Without a usable session token the user is authenticated by e-mail first
            if (user.token.isNullOrEmpty() || user.token == "00000000-0000-0000-0000-000000000000") {
                // The non-null result becomes the second argument of the verification-code
                // navigation event.
                val success = viewModel.authenticateUser(user.email)
                if (success != null) {
                    setLoading(false)
                    viewModel.effectChannel.send(
                        NavigationEvent.NavigateToVerificationCode(
                            user.email,
                            success,
                        )
                    )
                } else {
                    viewModel.onDeleteFailed()
                }
            } else {
                // Only the use case call runs on the IO dispatcher; the result check and
                // navigation resume on the caller's context.
                val deleteResult = withContext(viewModel.coroutineDispatchers.io) { viewModel.deleteAccountUseCase(user) }
                if (deleteResult.isSuccess()) {
                    viewModel.onDeleteSucceeded()
                    setLoading(false)
                    viewModel.effectChannel.send(NavigationEvent.NavigateToLogin)
                } else {
                    viewModel.onDeleteFailed()
                }
            }
        } catch (err: ErrorResponse) {
            CrashReporter.log(null, err)
            viewModel.onDeleteFailed()
        } catch (t: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being logged and reported
            // as a failed deletion.
            if (t is CancellationException) throw t
            CrashReporter.log(null, t)
            viewModel.onDeleteFailed()
        }
    }

    /**
     * update applies the copy atomically, changing only isLoading and keeping every other state
     * field.
     */
    private fun setLoading(loading: Boolean) {
        viewModel.mutableState.update {
            it.copy(isLoading = loading)
        }
    }
}
