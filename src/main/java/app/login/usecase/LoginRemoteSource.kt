/*
 * Declares a suspending login that sends a LoginBody and returns a User.
 */
package app.login.usecase

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.registration.login.models.LoginBody

interface LoginRemoteSource {
    suspend fun login(body: LoginBody): User
}
