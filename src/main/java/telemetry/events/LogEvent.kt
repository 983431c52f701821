package telemetry.events

/** A line of the event tracker's own log. */
sealed class LogEvent {
    sealed class Message(val text: String, val throwable: Throwable?) : LogEvent() {
        class Error(text: String, throwable: Throwable?) : Message(text, throwable)
    }
}
