package user.repository.coroutines

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserRepository
import extensions.toResult
import app.flowstate.Result2
import kotlinx.coroutines.withContext
import app.logging2.Logger2

suspend fun UserRepository.deleteUser(user: User): Result2<*> {
    // A missing token is sent as an empty string; the delete call still runs.
    val deleteResponse = withContext(dispatchers.ioDispatcher) { localDataSource.deleteUser(user.token ?: "") }
    Logger2.logWarningValue(deleteResponse)
    return toResult(deleteResponse)
}
