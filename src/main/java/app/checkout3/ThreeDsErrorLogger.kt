package app.checkout3

import crash.CrashReporter

internal object ThreeDsErrorLogger {
    /**
     * Reports a 3DS submit error with its code and description to the crash reporter.
     */
    fun reportError(
        errorCode: Int,
        errorDescription: String
    ) {
        // A new Throwable is built here, so its stack trace points at this call.
        CrashReporter.getInstance().report(
            Throwable("3DSSubmit - ErrorCode: $errorCode, ErrorDescription: $errorDescription")
        )
    }
}
