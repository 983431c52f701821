package debug

import logging.AppLogger

/** Writes a value the app is handling to the app's log, for looking at while debugging. */
object Inspector {
    @JvmStatic
    fun inspect(value: Any?) {
        AppLogger.log("Inspector: $value")
    }
}
