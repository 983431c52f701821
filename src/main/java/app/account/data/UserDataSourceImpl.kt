/*
 * Adapts UserRepository to the UserDataSource interface by plain delegation and keeps no state of
 * its own. Non-suspending reads return the repository's stored user, and suspending reads go
 * through its getUser. Account changes go through the coroutine extensions imported from
 * user.repository.coroutines, and the Intercom and subscription flags are read and written
 * straight on the repository.
 */
package app.account.data

import app.flowstate.Result2
import app.flowstate.CompletableState
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.account.modules.UserRepository
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsBody
import kotlinx.coroutines.flow.Flow
import user.repository.coroutines.deleteUser
import user.repository.coroutines.updateAdvertisementId
import user.repository.coroutines.updateUserDetails
import user.repository.coroutines.updateUserPassword

/**
 * The app's [UserDataSource], backed by the [UserRepository] that stores the signed-in user.
 */
class UserDataSourceImpl(private val userRepository: UserRepository) : UserDataSource {

    /**
     * Reads the stored copy without suspending, unlike getUser, which waits on the repository's
     * load.
     */
    override val user: User?
        get() = userRepository.storedUser

    override suspend fun getUser(): User? = userRepository.getUser()

    override suspend fun getCurrentUser(): User? = userRepository.getUser()

    override fun currentUser(): User? = userRepository.storedUser

    override fun userFlow(): Flow<User?> = userRepository.currentUser

    /**
     * A guest is anyone for whom the suspending load returns null.
     */
    override suspend fun isGuest(): Boolean = getUser() == null

    override suspend fun userType(): UserRepository.UserType {
        // Awaited only for its effect on the repository; its result is dropped, and userType is
        // read only after it completes.
        getUser()
        return userRepository.userType
    }

    override suspend fun getUserType(): UserRepository.UserType = userType()

    override suspend fun updateUser(user: User, notify: Boolean) = userRepository.updateUser(user, notify)

    override suspend fun clearUserData() = userRepository.clearUser()

    override fun setIntercomLoggedIn(isLoggedIn: Boolean) {
        userRepository.isIntercomLoggedIn = isLoggedIn
    }

    override fun getSubscription(): Boolean? = userRepository.cachedFlag

    override fun setSubscription(isSubscribed: Boolean) {
        userRepository.cachedFlag = isSubscribed
    }

    override suspend fun saveAdvertisingId(advertisingId: String): CompletableState =
        userRepository.updateAdvertisementId(advertisingId)

    /**
     * The extension takes the session token first, so the two arguments swap places here.
     */
    override suspend fun updateUserDetails(body: UpdateUserDetailsBody, sessionToken: String): Result2<*> =
        userRepository.updateUserDetails(sessionToken, body)

    override suspend fun deleteUser(user: User): Result2<Boolean> = userRepository.deleteUser(user)

    override suspend fun requestAccount(sessionToken: String, password: String): Result2<*> =
        userRepository.updateUserPassword(sessionToken, password)
}
