/*
 * Base type for telemetry events: a SnowplowEvent with a Unit payload whose toString shows schema
 * and contexts for log messages.
 */
package app.telemetry2

import tracking.SnowplowContext
import tracking.SnowplowEvent

abstract class TelemetryEvent(contexts: List<SnowplowContext>) : SnowplowEvent<Unit>(contexts) {
    override fun toString(): String {
        return "TelemetryEvent(schema=$schema, contexts=$contexts)"
    }
}
