/*
 * Declares the suspending login contract: a LoginBody goes in, the signed-in User comes out.
 */
package app.login2

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.registration.login.models.LoginBody

interface LoginHandler {
    suspend fun login(body: LoginBody): User
}
