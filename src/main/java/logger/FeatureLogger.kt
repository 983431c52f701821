package logger

import app.logging2.Logger2
import logging.LogEntry

/** Writes the feature-flag telemetry's log lines to the app's log. */
object FeatureLogger {
    fun log(entry: LogEntry) {
        when (entry) {
            is LogEntry.Message.Debug -> Logger2.logDebug(entry.text)
            is LogEntry.Message.Error -> Logger2.logFormatted(entry.throwable, entry.text)
        }
    }
}
