package app.analytics3

import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import app.logging2.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.regex.Pattern

/**
 * A log tree which logs info, warning and error messages into the crash reporter
 * and reports exceptions to it.
 */
class AnalyticsLogTree(googleAnalytics : FirebaseAnalytics, val reporter: FirebaseCrashlytics) : Logger2.LogTree() {

    companion object {
        @JvmField
        val ANONYMOUS_CLASS_PATTERN  = Pattern.compile("(\\\$\\d+)+$")
    }

    /**
     * Logs the formatted message and reports the exception, if any.
     */
    override fun logWithArgs(error: Throwable?, message: String, vararg args: Any?) {
        // Empty messages are not logged, but a throwable is still reported below.
        if (message.isNotEmpty()) {
            // Note: The message should not be logged into the Analytics, only into the Crash Reporter
            val message: String = String.format(message, *args)
            reporter.log(message)
        }
        error?.let { reporter.recordException(it) }
    }

    override fun getTag(): String? {
        val stackTrace = Throwable().stackTrace
        // The caller's frame is read at index 5, so at least six frames are required.
        if (stackTrace.size <= 5) {
            throw IllegalStateException(
                "Synthetic stacktrace didn't have enough elements: are you using proguard?"
            )
        }
        val element = stackTrace[5]
        val tag : String = element.className
        val matcher = ANONYMOUS_CLASS_PATTERN.matcher(tag)
        var tagTemp = tag
        // Strips trailing anonymous-class suffixes, e.g. "a.b.Foo$1$2" becomes "a.b.Foo".
        if (matcher.find()){
            tagTemp = matcher.replaceAll("")
        }
        // Keeps the simple class name: "a.b.Foo" gives "Foo"; with no dot, lastIndexOf is -1 and
        // the name is unchanged.
        tagTemp = tagTemp.substring(tagTemp.lastIndexOf('.') + 1)
        // Tags are limited to 23 characters
        if (tagTemp.length > 23) {
            tagTemp = tagTemp.substring(0, 23)
        }
        return tagTemp
    }

    override fun logLine(priority: Int, tag: String?, message: String, error: Throwable?) {

        // Only INFO, WARN and ERROR messages are recorded; a throwable is reported at any
        // priority.
        when (priority){
            Log.INFO,
            Log.WARN,
            Log.ERROR -> {
                reporter.log(message)
            }
        }

        if (error != null) {
            reporter.recordException(error)
        }
    }
}
