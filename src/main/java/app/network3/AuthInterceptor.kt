package app.network3

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's token as the session-token header on requests that don't carry one
 * yet; with nobody signed in the request goes on unchanged.
 */
class AuthInterceptor(private val tokenProvider: TokenProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = tokenProvider.token
        if (token.isNullOrBlank() || request.header("session-token") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("session-token", token).build())
    }
}
