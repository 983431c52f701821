/*
 * Pairs one batch id with the list of events drained for it.
 */
package telemetry.batching

import analytics.EventBuilder

internal data class BatchPayload(
    val batchId: Long,
    val payloads: ArrayList<EventBuilder>
)
