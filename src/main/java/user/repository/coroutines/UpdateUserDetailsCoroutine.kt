/*
 * Sends detail changes for the given user id on the IO dispatcher, logs the response and returns
 * it as a result.
 */
package user.repository.coroutines

import com.alvora.tbapp.features.account.modules.UserRepository
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsBody
import app.flowstate.Result2
import kotlinx.coroutines.withContext
import app.logging2.Logger2

suspend fun UserRepository.updateUserDetails(userId: String, body: UpdateUserDetailsBody): Result2<*> {
    val deleteResponse = withContext(dispatchers.io) { localDataSource.updateUserDetails(userId, body) }
    Logger2.logValue(deleteResponse)
    // The star projection leaves the success payload untyped for callers.
    return deleteResponse.toResult()
}
