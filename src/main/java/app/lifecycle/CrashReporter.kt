package app.lifecycle

import android.util.Log
import com.alvora.tbapp.analytics.trackers.EventParam
import com.alvora.tbapp.analytics.trackers.EventType
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's hand-off to crash reporting: non-fatal exceptions and breadcrumb events go to
 * Firebase Crashlytics (when Firebase is set up in this process) and to the log.
 */
object CrashReporter {

    private const val TAG = "CrashReporter"

    private val crashlytics: FirebaseCrashlytics? by lazy {
        // getInstance throws while no FirebaseApp is initialized in this process.
        runCatching { FirebaseCrashlytics.getInstance() }.getOrNull()
    }

    /** Records [throwable] as a non-fatal error, with [message] logged before it. */
    @JvmStatic
    @JvmOverloads
    fun report(message: String? = null, throwable: Throwable) {
        Log.e(TAG, message ?: throwable.toString(), throwable)
        crashlytics?.let { reporter ->
            message?.let { reporter.log(it) }
            reporter.recordException(throwable)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun log(message: String? = null, throwable: Throwable) = report(message, throwable)

    @JvmStatic
    @JvmOverloads
    fun logError(message: String? = null, throwable: Throwable) = report(message, throwable)

    @JvmStatic
    @JvmOverloads
    fun logException(message: String? = null, throwable: Throwable) = report(message, throwable)

    @JvmStatic
    @JvmOverloads
    fun reportException(message: String? = null, throwable: Throwable) = report(message, throwable)

    @JvmStatic
    @JvmOverloads
    fun record(message: String? = null, throwable: Throwable) = report(message, throwable)

    @JvmStatic
    @JvmOverloads
    fun recordException(message: String? = null, throwable: Throwable) = report(message, throwable)

    @JvmStatic
    @JvmOverloads
    fun indicateError(message: String? = null, throwable: Throwable) = report(message, throwable)

    /** Leaves a breadcrumb for [eventType] with its [params] in the crash log. */
    @JvmStatic
    fun logEvent(eventType: EventType, vararg params: Pair<EventParam, Any?>) {
        val line = if (params.isEmpty()) {
            eventType.displayName
        } else {
            eventType.displayName + params.joinToString(prefix = " {", postfix = "}") { (param, value) ->
                "${param.displayName}=$value"
            }
        }
        Log.i(TAG, line)
        crashlytics?.log(line)
    }

    @JvmStatic
    fun trackEvent(eventType: EventType, vararg params: Pair<EventParam, Any?>) = logEvent(eventType, *params)

    @JvmStatic
    fun track(eventType: EventType, vararg params: Pair<EventParam, Any?>) = logEvent(eventType, *params)
}
