/*
 * Adds a User-Agent of "App/" plus the version name to each request. That string is computed only
 * once, on first use.
 */
package app.network2

import android.app.Application
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    internal val application: Application
) : Interceptor {

    /**
     * Any lookup failure falls back to "App/UnknownVersion", while a null versionName gives
     * "App/null".
     */
    private val userAgentValue by lazy {
        try {
            val pInfo = getPackageInfo(application.packageManager, application.packageName)
            val versionName = pInfo.versionName
            "App/$versionName"
        } catch (e: Exception) {
            "App/UnknownVersion"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest
            .newBuilder()
            .addHeader("User-Agent", userAgentValue)
            .build()
        return chain.proceed(newRequest)
    }

}
