/*
 * Adds a bearer token from the token store to requests bound for the backend hosts, while requests
 * to any other host pass through unchanged. Any existing Authorization header is dropped first, so
 * only the current token is sent.
 */
package jwt

import app.di7.backendUrl
import app.state3.UiStateContract
import java.net.URI
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class AuthHeaderInterceptor(
    private val tokenStore: UiStateContract
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val original = realChain.request()
        val host = original.url.host

        // Only host names are compared, so scheme, port and path don't matter; the first two hosts
        // come from whatever backendUrl returns.
        val isOurApi =
            host == URI(backendUrl("https://api.orders.example/api/")).host ||
                    host == URI(backendUrl("https://www.orders.example/api/")).host ||
                    host == URI("https://wallet-service.example/api/Customer/").host

        if (!isOurApi) return realChain.proceed(original)

        val builder = original.newBuilder()
        // Removing first means a null or blank token sends the request with no Authorization
        // header rather than a stale one.
        builder.removeHeader("Authorization")

        val rawToken = tokenStore.label?.takeIf { it.isNotBlank() }
        if (rawToken != null) {
            builder.addHeader("Authorization", "Bearer $rawToken")
        }

        return realChain.proceed(builder.build())
    }
}
