package app.network2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * A simple pass-through interceptor that allows requests to proceed without modification.
 */
class PassThroughInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Adds nothing; the chain behaves as if this interceptor were absent.
        return chain.proceed(chain.request())
    }
}
