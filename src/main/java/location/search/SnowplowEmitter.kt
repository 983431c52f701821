/*
 * Turns a PayloadBundle into a Snowplow unstructured event: the payload data is wrapped in the
 * unstruct_event schema under ue_px, and any contexts go in the contexts schema under cx,
 * alongside fixed platform, app and tracker fields. The built event is offered to the batch
 * emitter's queue. On success, tracker.sendBatch(1) is called and the event id is kept. On a full
 * queue, an error naming the storage-full reason is logged instead.
 */
package location.search

import analytics.EventBuilder
import java.util.LinkedList
import payload.PayloadBundle
import telemetry.batching.BatchEmitter
import telemetry.batching.EmitterFailureReason
import telemetry.events.LogEvent
import telemetry.logging.SnowplowLogger

class SnowplowEmitter(private val tracker: BatchEmitter) : EventEmitter {
    override suspend fun emitEvent(event: PayloadBundle): List<*> {
        val batchQueue = tracker.callFactory
        val ids = mutableListOf<Any?>()
        val builder = EventBuilder().apply {
            put("e", "ue")
            putEncodedMap(
                mapOf(
                    "schema" to "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0",
                    "data" to event.payload.data
                ),
                "ue_px"
            )
            put("p", "app")
            put("aid", "SNOWPLOW_APP_ID")
            put("tna", "platform_experimentation_jetfm")
            put("tv", "snowplow-jetfm-2.5.5")
        }
        if (event.contexts.isNotEmpty()) {
            builder.putEncodedMap(
                mapOf(
                    "schema" to "iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-1",
                    "data" to LinkedList(event.contexts.map { it.data })
                ),
                "cx"
            )
        }
        
        if (batchQueue.queue.offer(builder)) {
            if (batchQueue.queue.size >= 1)
                tracker.sendBatch(1)
            ids.add(builder.eventId)
        } else {
            SnowplowLogger.log(
                LogEvent.Message.Error(
                    "Snowplow Emitter FAILURE: " + EmitterFailureReason.TRACKER_STORAGE_FULL + " " + listOf(builder),
                    null
                )
            )
        }
        // The list holds at most one id, and it is empty when the queue refused the event.
        return ids
    }
}
