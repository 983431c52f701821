/*
 * Forwards each OkHttp logging-interceptor line to the app logger as a message entry prefixed
 * "TelemetryClient: "; invoke does nothing.
 */
package app.integrations

import logevents.LogEvent
import logging.AppLogger
import okhttp3.logging.HttpLoggingInterceptor

class TelemetryLogger : z6.r_2.a_2<e7.b_2>, HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        AppLogger.log(LogEvent.Entry.Message("TelemetryClient: $message"))
    }

    override fun invoke(listener: e7.b_2) {}
}
