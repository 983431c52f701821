/*
 * Declares a suspending call that takes a User and returns a Result2.
 */
package app.login.usecase

import app.flowstate.Result2
import com.alvora.tbapp.features.account.models.User

interface CompleteLoginContract {
    suspend operator fun invoke(user: User): Result2<User>
}
