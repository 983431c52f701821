package app.account

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource

/** Keeps the signed-in user: [saveUser] stores the user and its tokens as the device's session. */
class UserSessionManager(private val userDataSource: UserDataSource) {

    /** With [notify] false the user is stored without telling the current-user observers yet. */
    suspend fun saveUser(user: User, notify: Boolean) = userDataSource.updateUser(user, notify)
}
