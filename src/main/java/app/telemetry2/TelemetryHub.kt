package app.telemetry2

import app.logging2.Logger2
import config.FeatureEvents
import config.Logger

/**
 * Where the feature manager reports its lifecycle, experiments and errors: errors go to the
 * feature-flag client's log (as warnings), the other events to the debug log.
 */
object TelemetryHub {
    fun log(event: FeatureEvents) {
        when (event) {
            is FeatureEvents.Error -> Logger.log(event)
            else -> Logger2.logDebug("Feature flags: $event")
        }
    }
}
