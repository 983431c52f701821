package handlers

import app.lifecycle.CrashReporter

/**
 * The app's handler for uncaught exceptions: the crash is reported, then handed to the handler
 * that was installed before (the platform's, which ends the process).
 */
class DefaultHandler : Thread.UncaughtExceptionHandler {

    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        CrashReporter.report("Uncaught exception on thread ${thread.name}", throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
