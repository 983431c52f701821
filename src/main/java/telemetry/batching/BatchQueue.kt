package telemetry.batching

import analytics.EventBuilder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicLong

class BatchQueue {
    val batchIdSequence = AtomicLong(1L)
    /**
     * Holds at most 10 events, so sendBatch with batchSize above 10 never sends.
     */
    val queue: LinkedBlockingDeque<EventBuilder> = LinkedBlockingDeque(10);
    val pendingBatches = ConcurrentHashMap<Long, List<EventBuilder>>()
}
