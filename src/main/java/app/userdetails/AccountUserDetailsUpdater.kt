/*
 * Meets the UserDetailsUpdater contract by passing body and password unchanged to UserDataSource
 * and returning its result.
 */
package app.userdetails

import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsBody

class AccountUserDetailsUpdater(private val accountModule: UserDataSource) : UserDetailsUpdater {

    override suspend fun updateUserDetails(body: UpdateUserDetailsBody, password: String) = accountModule.updateUserDetails(body, password)
}
