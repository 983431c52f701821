package app.policy.viewmodel

import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.account.modules.UserRepository.UserType

// Publishes whether the current user is a private (non-corporate) user.
class AboutPolicyStateLoader(
    private val accountModule: UserDataSource,
    private val state: ViewModelStateHolder
) {
    /**
     * Only PRIVATE_USER yields true. The when has no else branch, so a new UserType will not
     * compile until it is mapped here.
     */
    fun load() {
        state.flow.k(
            null,
            when(accountModule.userType()) {
                UserType.PRIVATE_USER -> true
                UserType.CORPORATE_USER, UserType.UNSIGNED_USER -> false
            }
        )
    }
}
