/*
 * Sends the header "language" as "en" only when LocaleManager.language is exactly "en". Every
 * other value, including null, is sent as "he".
 */
package app.network2

import localization.LocaleManager
import okhttp3.Interceptor
import okhttp3.Response

class LanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val newRequest = originalRequest.newBuilder()
            .header("language", if (LocaleManager.language == "en") "en" else "he")
            .build()

        return chain.proceed(newRequest)
    }
}
