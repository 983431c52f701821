/*
 * Sends telemetry events through a SnowplowEmitter after mapping them to a PayloadBundle, logging
 * each attempt and its outcome.
 */
package app.telemetry2

import location.search.SnowplowEmitter
import logger.FeatureLogger
import logging.LogEntry
import tracker.EventTracker

class TelemetryTracker(private val emitter: SnowplowEmitter) : EventTracker<TelemetryEvent> {

    override suspend fun trackEvent(event: TelemetryEvent) {
        FeatureLogger.log(LogEntry.Message.Debug("Attempting to track Telemetry event: $event"))
        // Emit failures are caught here and logged as errors instead of being rethrown to the
        // caller.
        runCatching {
            emitter.emitEvent(event.toEventPayload())
        }.onSuccess {
            FeatureLogger.log(LogEntry.Message.Debug("Successfully tracked Telemetry event."))
        }.onFailure {
            FeatureLogger.log(LogEntry.Message.Error("Failed to track Telemetry event.", it))
        }
    }
}
