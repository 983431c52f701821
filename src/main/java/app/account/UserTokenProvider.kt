package app.account

import app.network3.TokenProvider

/** The signed-in user's token; null while nobody is signed in. */
fun interface UserTokenProvider {
    fun getToken(): String?
}

/** Reads the token the network layer sends. */
class StoredUserTokenProvider(private val tokenProvider: TokenProvider) : UserTokenProvider {
    override fun getToken(): String? = tokenProvider.token
}
