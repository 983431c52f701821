/*
 * Answers 401 responses by retrying the request with a fresh bearer token from the token store. A
 * mutex serializes refreshes, so concurrent failures can reuse a token another call already
 * obtained instead of each waiting on the flow.
 */
package jwt

import app.state3.UiStateContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class JwtAuthenticator(
    private val tokenStore: UiStateContract
) : Authenticator {

    private val refreshMutex = Mutex()

    override fun authenticate(route: Route?, response: Response): Request? {
        val url = response.request.url.toString()
        // The refresh call itself is never retried, which would loop.
        if (url.endsWith("/v1/Authentication/RefreshToken")) return null

        // simple retry cap
        val priorCount = generateSequence(response) { it.priorResponse }.count() - 1
        // The first 401 has no prior response, giving 0, and the next gives 1, so at most two
        // retries happen before giving up.
        if (priorCount >= 2) return null

        // Blocks the OkHttp thread, since authenticate must return a request synchronously.
        return runBlocking(Dispatchers.IO) {
            refreshMutex.withLock {
                val current = tokenStore.label
                val usedHeader = response.request.header("Authorization")

                val token =
                    if (current != null && usedHeader != null && !usedHeader.contains(
                            current,
                            ignoreCase = true
                        )
                    ) {
                        current // someone else refreshed; use current token
                    } else {
                        // Otherwise waits for the flow's first emission; a null token returns
                        // null, so OkHttp stops and hands back the 401.
                        tokenStore.actionFlow.first()
                    } ?: return@withLock null

                response.request.newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
            }
        }
    }
}
