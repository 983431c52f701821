/*
 * Deletes a user through the data source and returns its Result2 unchanged, but first logs out and
 * then clears local data when that result is a Success holding true.
 */
package app.account.usecase

import app.chat.ChatEvents
import app.account4.SuspendAction
import app.flowstate.Result2
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource

class DeleteAccountUseCase(
    private val userDataSource: UserDataSource,
    private val clearDataUseCase: SuspendAction,
    private val logoutDispatcher: ChatEvents
) : IDeleteAccountUseCase {

    override suspend fun invoke(user: User): Result2<Boolean> {
        val result = userDataSource.deleteUser(user)
        // Local logout and cleanup only run once the deletion was confirmed
        if (result is Result2.Success && result.data) {
            logoutDispatcher.logout()
            clearDataUseCase.execute()
        }
        return result
    }
}
