/*
 * Once each response arrives, parses its HTTP date header and hands the resulting server time to
 * the DateSetter. The response itself is returned untouched.
 */
package app.network2

import app.dates.DateSetter
import app.lifecycle.CrashReporter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class ServerTimeInterceptor(
    private val serverTimeSink: DateSetter
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        response.header("date")?.let { dateString ->
            try {
                // The English locale keeps day and month names parseable whatever the device
                // locale is. An unparseable header is reported and otherwise ignored.
                val serverDate = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH)
                    .parse(dateString)

                serverDate?.let {
                    serverTimeSink.setDate(it)
                }
            } catch (e: ParseException) {
                CrashReporter.report(null, e)
            }
        }

        return response
    }
}
