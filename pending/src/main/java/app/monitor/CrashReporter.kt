/*
 * Installs itself as the process-wide default uncaught-exception handler when constructed, keeping
 * the previous handler so it can chain to it. If a session is set and reporting is not paused,
 * each crash becomes an event built from the deepest cause. That event goes to every registered
 * callback before the earlier handler runs.
 */
package app.monitor

import app.callbacks3.ResultCallbacks
import app.events.CrashEvent
import app.model.FrameInfo
import app.util.Logger

internal class CrashReporter : Observable<ResultCallbacks>, Thread.UncaughtExceptionHandler {

    var session: FrameInfo? = null

    var paused: Boolean = false

    private val callbacks = mutableListOf<ResultCallbacks>()

    /**
     * Captured before it is replaced; if it is null, nothing is chained after reporting.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler?

    init {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun pause() {
        paused = true
    }

    override fun resume() {
        paused = false
    }

    override fun register(callback: ResultCallbacks) {
        Logger.info("Register callback.")
        callbacks += callback
    }

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        session?.let { session ->
            if (!paused) {
                // Report the innermost cause of the crash.
                var terminator: Throwable = exception
                // Follows cause links to the end: for A caused by B caused by C, the message and
                // stack of C are reported.
                while (terminator.cause != null) {
                    terminator = terminator.cause!!
                }
                val crash = CrashEvent(
                    System.currentTimeMillis(),
                    session,
                    "[Native] ${terminator.message}",
                    terminator.stackTrace.contentDeepToString()
                )
                callbacks.forEach { callback ->
                    callback.onMessage(crash)
                }
            }
        }
        // Runs even when paused or without a session, so the earlier crash handling always still
        // happens.
        defaultHandler?.uncaughtException(thread, exception)
    }

}
