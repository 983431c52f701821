package com.alvora.tbapp.features.account.modules

import app.flowstate.Result2
import app.flowstate.CompletableState
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsBody
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as the rest of the app sees it: the stored user, its type, and the account
 * calls made on its behalf. A null user means nobody is signed in.
 */
interface UserDataSource {

    /** The stored user, or null when nobody is signed in. */
    val user: User?

    suspend fun getUser(): User?

    suspend fun getCurrentUser(): User?

    fun currentUser(): User?

    /** Emits the stored user each time it changes (null after logout). */
    fun userFlow(): Flow<User?>

    suspend fun isGuest(): Boolean

    suspend fun userType(): UserRepository.UserType

    suspend fun getUserType(): UserRepository.UserType

    /** Replaces the stored user; [notify] also emits it to [userFlow] collectors. */
    suspend fun updateUser(user: User, notify: Boolean)

    /** Removes the stored user and its session data. */
    suspend fun clearUserData()

    fun setIntercomLoggedIn(isLoggedIn: Boolean)

    /** The marketing-subscription choice made on checkout, null while the user made none. */
    fun getSubscription(): Boolean?

    fun setSubscription(isSubscribed: Boolean)

    suspend fun saveAdvertisingId(advertisingId: String): CompletableState

    /** Sends the user's new details, authorised by [sessionToken]. */
    suspend fun updateUserDetails(body: UpdateUserDetailsBody, sessionToken: String): Result2<*>

    suspend fun deleteUser(user: User): Result2<Boolean>

    /** Sets the user's new [password], authorised by [sessionToken]. */
    suspend fun requestAccount(sessionToken: String, password: String): Result2<*>
}
