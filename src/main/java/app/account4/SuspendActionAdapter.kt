package app.account4

import com.alvora.tbapp.features.account.modules.UserDataSource

/**
 * The [SuspendAction] that signs the user out: it clears the stored user and its session data.
 */
class SuspendActionAdapter(private val userDataSource: UserDataSource) : SuspendAction {
    override suspend fun execute() = userDataSource.clearUserData()
}
