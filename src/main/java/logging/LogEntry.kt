package logging

/** A line of the feature-flag telemetry's own log (logger.FeatureLogger writes it). */
sealed class LogEntry {
    sealed class Message(val text: String) : LogEntry() {
        class Debug(text: String) : Message(text)
        class Error(text: String, val throwable: Throwable?) : Message(text)
    }
}
