/*
 * Takes batches of events off a shared BatchQueue and posts each batch as one JSON request to the
 * collector endpoint. sendBatch drains under the queue lock, assigns an id from the queue's
 * sequence and records the events in pendingBatches before any network work. It then stamps and
 * wraps the events, enqueues the call and suspends until the callback resumes it; the pending
 * entry is removed only after that.
 */
package telemetry.batching

import kotlinx.coroutines.suspendCancellableCoroutine
import network.CollectorConfig
import network.ContinuationCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import analytics.EventBuilder
import app.json.CallCanceller
import util.Clock
import app.json.JsonConverter

class BatchEmitter(
    private val config: CollectorConfig,
    val callFactory: BatchQueue
) {
    private val clock: Clock = Clock()

    suspend fun sendBatch(batchSize: Int) {
        val list = ArrayList<EventBuilder>()
        var batch: BatchPayload? = null

        // only the size check and the draining run under the queue lock
        val drained = synchronized(callFactory.queue) {
            // A queue shorter than batchSize sends nothing; events wait for a full batch.
            if (callFactory.queue.size < batchSize) {
                false
            } else {
                // drainTo takes from the head, so with 7 queued and batchSize 5 the 5 oldest leave
                // and 2 stay.
                callFactory.queue.drainTo(list, batchSize)
                true
            }
        }
        if (drained) {
            val id = callFactory.batchIdSequence.getAndIncrement()
            batch = BatchPayload(id, list)
            callFactory.pendingBatches[id] = list
        }

        val current = batch ?: return

        // With batchSize of zero nothing is drained, so no request is sent.
        if (current.payloads.isEmpty()) {
            return
        }

        val payloads = ArrayList(current.payloads) // copia defensiva

        val dataList = mutableListOf<Any>()
        val devTstamp = System.currentTimeMillis().toString()

        for (event in payloads) {
            // Every event in one batch gets the same stm value, the send time in milliseconds as
            // text.
            event.put("stm", devTstamp)
            dataList.add(event.event)
        }

        val rootMap = mutableMapOf<String, Any>()
        rootMap["schema"] = "iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-4"
        rootMap["data"] = dataList

        val url = config.endpoint + "/com.snowplowanalytics.snowplow/tp2"

        val json = JsonConverter.toJsonString(rootMap)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(url)
            .addHeader("Content-Type", "application/json; charset=utf-8")
            .post(body)
            .build()

        val call = config.client.newCall(request) as okhttp3.internal.connection.RealCall
        suspendCancellableCoroutine<Unit> { cont ->
            cont.invokeOnCancellation(CallCanceller(call))
            call.enqueue(ContinuationCallback(cont))
        }

        // A cancellation makes the suspension throw, which skips this removal and leaves the batch
        // in pendingBatches.
        callFactory.pendingBatches.remove(current.batchId)?.toMutableList()
    }
}
