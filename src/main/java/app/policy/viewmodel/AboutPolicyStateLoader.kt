/*
 * Sets the holder's flag from the account's user type each time the loader is invoked. The scope
 * argument is unused.
 */
package app.policy.viewmodel

import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.account.modules.UserRepository.UserType
import kotlinx.coroutines.CoroutineScope

// Publishes whether the current user is a private (non-corporate) user.
class AboutPolicyStateLoader(
    private val accountModule: UserDataSource,
    private val state: ViewModelStateHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * state is lateinit on the holder, so it must be assigned before load runs or the write
     * throws.
     */
    suspend fun load() {
        state.state.value =
            when(accountModule.userType()) {
                UserType.PRIVATE_USER -> true
                UserType.CORPORATE_USER, UserType.UNSIGNED_USER -> false
            }
    }
}
