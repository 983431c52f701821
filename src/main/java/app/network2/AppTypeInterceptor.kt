/*
 * Sets the x-app-type header to "Android" on every outgoing request. header() replaces any
 * existing value rather than adding a second one.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that adds our application type header
 */
class AppTypeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        
        val newRequest = originalRequest.newBuilder()
            .header("x-app-type", "Android")
            .build()
            
        return chain.proceed(newRequest)
    }
}
