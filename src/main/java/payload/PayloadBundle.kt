package payload

import analytics.EventPayload

/**
 * One event ready to emit: its own [payload] and the payloads of its [contexts]
 * (app.telemetry2's toEventPayload builds it; the emitter sends it).
 */
data class PayloadBundle(
    val payload: EventPayload,
    val contexts: List<EventPayload>,
)
