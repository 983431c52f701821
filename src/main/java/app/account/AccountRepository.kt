package app.account

import app.chat.ChatEvents
import auth.token.TokenManager

/** Signs the user out of the services that hold its session. */
interface AccountRepository {
    suspend fun logout()
}

/** Drops the stored access and refresh tokens, then logs the user out of chat. */
class TokenAccountRepository(
    private val tokenManager: TokenManager,
    private val chatEvents: ChatEvents,
) : AccountRepository {
    override suspend fun logout() {
        tokenManager.deleteToken()
        chatEvents.logout()
    }
}
