package telemetry.logging

import app.logging2.Logger2
import telemetry.events.LogEvent

/** Writes the event tracker's log lines to the app's log. */
object SnowplowLogger {
    fun log(event: LogEvent) {
        when (event) {
            is LogEvent.Message.Error -> Logger2.logFormatted(event.throwable, event.text)
        }
    }
}
