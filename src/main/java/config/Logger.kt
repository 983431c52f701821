package config

import app.logging2.Logger2

/**
 * The feature-flag client's log: read failures, evaluation errors and traces go to the app's log
 * trees as warnings.
 */
object Logger {
    fun log(event: Any) {
        Logger2.logWarning("Feature flags: $event")
    }
}
