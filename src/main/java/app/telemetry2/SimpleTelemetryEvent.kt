/*
 * Concrete TelemetryEvent that carries only the given contexts and adds nothing of its own.
 */
package app.telemetry2

import tracking.SnowplowContext

class SimpleTelemetryEvent(contexts: List<SnowplowContext>) : TelemetryEvent(contexts)
