/*
 * Sends 3DS submit errors to the crash reporter. trackEvent adds a line with a timestamp to the
 * session logs. trackEventWithParams stores each data entry as a session key, then reports a
 * throwable built from the event name, code and description.
 */
package app.checkout3

import app.analytics3.AnalyticsTracker
import crash.CrashReporter

/**
 * Reports 3DS submit errors to the crash reporter.
 */
internal class CheckoutErrorReporter : AnalyticsTracker {

    override fun trackEvent(eventName: String, data: Map<*, *>) {
        // Empty data adds nothing, while {a=1, b=2} gives " | Data: a = 1, b = 2".
        val dataString = if (data.isNotEmpty())
            " | Data: ${data.entries.joinToString(transform = { "${it.key} = ${it.value}" })}"
        else
            ""

        val eventString = "[CHECKOUT_ThreeDS Submit Error] $eventName$dataString"
        // log the line with the time elapsed since the session started
        val session = CrashReporter.getInstance().session
        val elapsed = System.currentTimeMillis() - session.startTime
        // The log write is handed to the session worker's executor rather than done here.
        session.worker.executor.submit { session.logs.add("$elapsed $eventString") }
    }

    override fun trackEventWithParams(
        eventName: String,
        code: Int,
        errorDescription: String,
        data: LinkedHashMap<*, *>
    ) {
        // Keys are cast to String, and null values are stored as the text "null".
        data.entries.forEach {
            val session = CrashReporter.getInstance().session
            val key = it.key as String?
            session.worker.executor.submit { session.keys[key] = it.value?.toString() ?: "null" }
        }
        CrashReporter.getInstance().report(
            Throwable("[$eventName] ErrorCode: $code, ErrorDescription: $errorDescription")
        )
    }
}
