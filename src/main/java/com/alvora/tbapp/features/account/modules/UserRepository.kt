package com.alvora.tbapp.features.account.modules

import android.content.SharedPreferences
import app.network3.TokenSetter
import auth.token.TokenManager
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.models.UserMoneyCardState
import com.fasterxml.jackson.databind.ObjectMapper
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import update.network.UpdateUserDetailsApi

/**
 * Holds the signed-in user. The user is kept in [currentUser] and persisted as JSON in the secure
 * preferences, so it survives a restart; its tokens go to [settingsStore], its session token to
 * [sessionTokenStore]. [localDataSource] makes the account calls (details, password, deletion,
 * marketing and advertising preferences).
 */
class UserRepository(
    val localDataSource: UpdateUserDetailsApi,
    val settingsStore: TokenManager,
    val dispatchers: CoroutineDispatchers,
    private val objectMapper: ObjectMapper,
    private val encryptedSharedPreferences: SharedPreferences,
    private val sessionTokenStore: TokenSetter,
) {

    enum class UserType {
        PRIVATE_USER,
        CORPORATE_USER,
        UNSIGNED_USER,
    }

    /** The signed-in user, null when nobody is signed in or before the stored user is read. */
    val currentUser = MutableStateFlow<User?>(null)

    /** The stored user, also right after an update that did not tell [currentUser] collectors yet. */
    var storedUser: User? = null
        private set

    /** Whether the stored user was read, and the error reading it failed with, if any. */
    val userLoadState = MutableStateFlow<Pair<Boolean, Throwable?>>(false to null)

    var userType: UserType = UserType.UNSIGNED_USER

    val hasAlvoRaCredit = MutableStateFlow(false)
    val hasOnlyAlvoRaCredit = MutableStateFlow(false)

    /** The last marketing-subscription choice, null while the user made none. */
    var cachedFlag: Boolean? = null

    var isIntercomLoggedIn: Boolean
        get() = encryptedSharedPreferences.getBoolean(INTERCOM_LOGGED_IN_KEY, false)
        set(value) {
            encryptedSharedPreferences.edit().putBoolean(INTERCOM_LOGGED_IN_KEY, value).apply()
        }

    /** The current user; the first call reads the stored one. */
    suspend fun getUser(): User? {
        if (!userLoadState.value.first) {
            loadStoredUser()
        }
        return storedUser
    }

    private suspend fun loadStoredUser() {
        val json = withContext(dispatchers.io) {
            encryptedSharedPreferences.getString(USER_KEY, null)
        }
        try {
            val user = json?.let { objectMapper.readValue(it, User::class.java) }
            applyUser(user)
            userLoadState.value = true to null
        } catch (e: Exception) {
            // An unreadable stored user counts as signed out.
            applyUser(null)
            userLoadState.value = true to e
        }
    }

    /**
     * Stores [user] as the signed-in user with its tokens. With [notify] false the stored state
     * changes but [currentUser] collectors are not told until the next change.
     */
    suspend fun updateUser(user: User, notify: Boolean) {
        withContext(dispatchers.io) {
            encryptedSharedPreferences.edit()
                .putString(USER_KEY, objectMapper.writeValueAsString(user))
                .commit()
            if (user.accessToken.isNotEmpty()) settingsStore.saveAccessToken(user.accessToken)
            if (user.refreshToken.isNotEmpty()) settingsStore.saveRefreshToken(user.refreshToken)
            if (!user.token.isNullOrEmpty()) sessionTokenStore.setToken(user.token)
        }
        userLoadState.value = true to null
        storedUser = user
        if (notify) {
            applyUser(user)
        } else {
            userType = typeOf(user)
        }
    }

    /** Signs the user out on this device: the stored user, its tokens and its addresses go. */
    suspend fun clearUser() {
        withContext(dispatchers.io) {
            encryptedSharedPreferences.edit()
                .remove(USER_KEY)
                .remove(INTERCOM_LOGGED_IN_KEY)
                .commit()
        }
        settingsStore.deleteToken()
        sessionTokenStore.setToken(null)
        cachedFlag = null
        userLoadState.value = false to null
        applyUser(null)
    }

    private fun applyUser(user: User?) {
        userType = typeOf(user)
        storedUser = user
        val cardState = user?.userMoneyCardState
        hasAlvoRaCredit.value = cardState == UserMoneyCardState.HAVE_MONEY_CARDS_WITH_TEN_BIS_CREDIT ||
            cardState == UserMoneyCardState.HAVE_ONLY_TEN_BIS_CREDIT
        hasOnlyAlvoRaCredit.value = cardState == UserMoneyCardState.HAVE_ONLY_TEN_BIS_CREDIT
        currentUser.value = user
    }

    private fun typeOf(user: User?): UserType = when {
        user == null -> UserType.UNSIGNED_USER
        user.isCompanyUser -> UserType.CORPORATE_USER
        else -> UserType.PRIVATE_USER
    }

    private companion object {
        const val USER_KEY = "current_user_pref_key"
        const val INTERCOM_LOGGED_IN_KEY = "intercom_logged_in_pref_key"
    }
}
