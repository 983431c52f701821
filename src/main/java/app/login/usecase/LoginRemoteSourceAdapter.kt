/*
 * Implements LoginRemoteSource by passing the body straight to LoginHandler.login and returning
 * its User unchanged, so any exception from the handler propagates.
 */
package app.login.usecase

import app.login2.LoginHandler
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.registration.login.models.LoginBody

/**
 * Adapter that wraps the login handler
 */
class LoginRemoteSourceAdapter(
    private val loginHandler: LoginHandler
) : LoginRemoteSource {
    override suspend fun login(body: LoginBody): User {
        return loginHandler.login(body)
    }
}
