/*
 * Contract for deleting a user, called like a suspend function.
 */
package app.account.usecase

import app.flowstate.Result2
import com.alvora.tbapp.features.account.models.User

interface IDeleteAccountUseCase {
    suspend operator fun invoke(user: User): Result2<Boolean>
}
