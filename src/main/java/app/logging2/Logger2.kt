/*
 * Sends log messages to android.util.Log under the fixed tag "Lunchly" when no trees are
 * registered, and otherwise to each registered LogTree in turn. logFormatted applies String.format
 * only when arguments are given, and by default it logs at ERROR. The other entry points go
 * through logWithPriority with a fixed priority. Trees live in a copy-on-write list, so they can
 * be added from other threads while a loop walks its own snapshot.
 */
package app.logging2

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

object Logger2 {
    /**
     * This list is public and mutable, and callers add or remove trees. When it is empty, logging
     * falls back to Log directly.
     */
    val logTrees = CopyOnWriteArrayList<LogTree>()

    abstract class LogTree {
        open fun getTag(): String? = null

        // When no args are passed the message is left unformatted, so a literal '%' in it does not
        // throw.
        open fun logWithArgs(error: Throwable?, message: String, vararg args: Any?) {
            val formattedMessage = if (args.isNotEmpty()) {
                String.format(message, *args)
            } else {
                message
            }

            val tag = getTag() ?: "Lunchly"
            logLine(Log.ERROR, tag, formattedMessage, error)
        }

        open fun logLine(priority: Int, tag: String?, message: String, error: Throwable?) {
            if (error != null) {
                Log.println(priority, tag, "$message\n${Log.getStackTraceString(error)}")
            } else {
                Log.println(priority, tag, message)
            }
        }
    }

    class DefaultLogTree : LogTree()

    fun logError(message: String) {
        logFormatted(null, message)
    }

    fun logWarning(message: String) {
        logWithPriority(Log.WARN, message, null)
    }

    fun logDebug(message: String) {
        logWithPriority(Log.DEBUG, message, null)
    }

    fun logErrorMessage(message: String) {
        logWithPriority(Log.ERROR, message, null)
    }

    fun logException(exception: Exception, message: String) {
        logWithPriority(Log.ERROR, message, exception)
    }

    fun logThrowable(throwable: Throwable?) {
        // A null throwable, or one without a message, is logged with the text "Crash".
        val message = throwable?.message ?: "Crash"
        logFormatted(throwable, message)
    }

    fun logValue(value: Any?) {
        // A null value logs the text "null" at WARN.
        logWithPriority(Log.WARN, value.toString(), null)
    }

    fun logFormatted(error: Throwable?, message: String, vararg args: Any?) {
        if (logTrees.isEmpty()) {
            val formattedMessage = if (args.isNotEmpty()) {
                String.format(message, *args)
            } else {
                message
            }
            logWithPriority(Log.ERROR, formattedMessage, error)
        } else {
            for (logTree in logTrees) {
                logTree.logWithArgs(error, message, *args)
            }
        }
    }

    private fun logWithPriority(priority: Int, message: String, error: Throwable?) {
        if (logTrees.isEmpty()) {
            if (error != null) {
                Log.println(priority, "Lunchly", "$message\n${Log.getStackTraceString(error)}")
            } else {
                Log.println(priority, "Lunchly", message)
            }
        } else {
            for (logTree in logTrees) {
                val tag = logTree.getTag() ?: "Lunchly"
                logTree.logLine(priority, tag, message, error)
            }
        }
    }

}
