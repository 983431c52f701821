/*
 * Deletes the user on the IO dispatcher, logs the response, and returns it converted to a result.
 */
package user.repository.coroutines

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserRepository
import app.flowstate.Result2
import kotlinx.coroutines.withContext
import app.logging2.Logger2

suspend fun UserRepository.deleteUser(user: User): Result2<Boolean> {
    // A null token still triggers the call, with an empty string.
    val deleteResponse = withContext(dispatchers.io) { localDataSource.deleteUser(user.token ?: "") }
    Logger2.logValue(deleteResponse)
    return deleteResponse.toResult()
}
