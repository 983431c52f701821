/*
 * Sends the current and new password on the IO dispatcher, logs the response and returns it as a
 * result.
 */
package user.repository.coroutines

import com.alvora.tbapp.features.account.modules.UserRepository
import app.flowstate.Result2
import kotlinx.coroutines.withContext
import app.logging2.Logger2

suspend fun UserRepository.updateUserPassword(currentPassword: String, newPassword: String): Result2<*> {
    val updatePasswordResult = withContext(dispatchers.io) { localDataSource.updatePassword(currentPassword, newPassword) }
    // Logging runs before conversion, so the response is recorded whichever result it becomes.
    Logger2.logValue(updatePasswordResult)
    return updatePasswordResult.toResult()
}
