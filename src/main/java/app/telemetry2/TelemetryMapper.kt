/*
 * Converts a TelemetryEvent into a PayloadBundle. The parent payload carries the event schema with
 * an empty field map, and each context becomes its own payload keyed by that context's schema.
 */
package app.telemetry2

import analytics.EventPayload
import payload.PayloadBundle

fun TelemetryEvent.toEventPayload(): PayloadBundle {
    val parentEventPayloadMap: Map<String, String?> = emptyMap()
    val parentEventPayload = EventPayload(schema, parentEventPayloadMap)

    val telemetryPayloadMapList: List<EventPayload> = contexts.map {
        EventPayload(it.schema, it)
    }

    return PayloadBundle(parentEventPayload, telemetryPayloadMapList)
}
