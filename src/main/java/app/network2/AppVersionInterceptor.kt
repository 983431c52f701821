/*
 * Sets x-app-version on each request to the app's version name, cut down to its leading
 * major.minor.patch numbers. The version is looked up from the package manager again on every
 * call.
 */
package app.network2

import android.content.Context
import android.content.pm.PackageManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that adds the app version to the request headers
 */
class AppVersionInterceptor(
    private val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
            .header("x-app-version", getAppVersionName(context))
            .build()
        return chain.proceed(request)
    }


    private fun getAppVersionName(context: Context): String {
        var version: String? = null
        try {
            val pInfo = getPackageInfo(context.packageManager, context.packageName)
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        if (version != null) {
            // For example, "2.14.3-beta" becomes "2.14.3". A name that does not start with three
            // dotted numbers is sent unchanged.
            val truncatedVersion = "^(\\d+\\.\\d+\\.\\d+)".toRegex().find(version)
            if (truncatedVersion != null) {
                version = truncatedVersion.groups[1]?.value ?: version
            }
        } else {
            // Missing package info or a null versionName gives an empty header value.
            version = ""
        }
        return version
    }
}
