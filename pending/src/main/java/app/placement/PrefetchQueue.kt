/*
 * Tracks prefetch requests in two places: requests maps an item index to a request that can chain
 * more requests for that index through next, and head starts a separate linked list. enqueue runs
 * a request at most once per frame time. execute turns the request's stored offset and size, the
 * queue's snapshotSize and the caller's scroll, cross-axis and child-size values into a
 * PlacementSnapshot for the request's callback. cancel takes a request out of whichever chain
 * holds it and clears its next link.
 */
package app.placement

import androidx.compose.foundation.lazy.layout.d_2
import androidx.compose.foundation.lazy.layout.e_2

import collections.IntKeyMap

import nodes.NodeLookups
import nodes.OwnerLookups

import units.OffsetRounding

class PrefetchQueue {
    /** Head of the linked list of requests, searched when a request is not found in [requests]. */
    var head: PrefetchRequest? = null
    /**
     * Each execute call reads this value fresh and stores it as the snapshot's size, so it must be
     * set before enqueue for it to apply.
     */
    var snapshotSize = 0L
    var snapshotChildSizes: FloatArray? = null

    /** Requests by index; each entry may chain further requests through [PrefetchRequest.next]. */
    val requests = IntKeyMap<PrefetchRequest>()
    var lastFrameTime = -1L
    var frameTime = 0L
    var deadline = 0L

    /** Runs [request] if it has not run yet or [frameTime] is later than its last run. */
    fun enqueue(
        request: PrefetchRequest,
        scrollOffset: Long,
        crossAxisOffset: Long,
        childSizes: FloatArray?,
        frameTime: Long,
    ) {
        val lastTime = request.lastTime
        // The difference tolerates wrap-around, but the first run needs its own test: with
        // lastTime at Long.MIN_VALUE and frameTime 5, frameTime - lastTime overflows to a negative
        // value.
        if (frameTime - lastTime > 0L || lastTime == Long.MIN_VALUE) {
            request.lastTime = frameTime
            // The request's own offset and size become the start and end offsets; the caller's
            // arguments only supply the scroll, cross-axis and child-size values.
            request.execute(request.offset, request.size, scrollOffset, crossAxisOffset, childSizes)
        }
    }

    inner class PrefetchRequest(
        val index: Int,
        val key: e_2.a_2,
        val itemBasedPrefetchRequest: d_2
    ) {
        /**
         * Next request in the chain that holds this one, either under its index in requests or in
         * the list that starts at head.
         */
        var next: PrefetchRequest? = null
        var offset: Long = 0L
        var size: Long = 0L
        /**
         * Long.MIN_VALUE means the request has never run, and enqueue checks for it separately.
         */
        var lastTime = Long.MIN_VALUE

        /**
         * Builds a [PlacementSnapshot] for the attached node and passes it to
         * [itemBasedPrefetchRequest]. Nothing is passed while the node is detached.
         */
        fun execute(
            startOffset: Long,
            endOffset: Long,
            scrollOffset: Long,
            crossAxisOffset: Long,
            childSizes: FloatArray?,
        ) {
            val snapshotSize = this@PrefetchQueue.snapshotSize
            val node = key
            val coordinator = NodeLookups.requireCoordinator(node, 2)
            val layoutNode = NodeLookups.requireLayoutNode(node)
            val attached = layoutNode.isAttached()
            val nodes = layoutNode.nodes

            val itemSnapShot: PlacementSnapshot? = if (!attached) {
                null
            } else if (nodes.outerCoordinator !== coordinator) {
                // Map the start offset, packed as a float pair, into the outer coordinator's space
                // and derive the end from the coordinator's measured size.
                val x = (startOffset shr 32).toInt().toFloat()
                val y = startOffset.toInt().toFloat()
                // Repacks both components as raw Float bits, with x in the high word and y in the
                // low word, for localPositionOf.
                val position = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                val measuredSize = coordinator.measuredSize
                val outerCoordinator = nodes.outerCoordinator
                val topLeft = OffsetRounding.round(outerCoordinator.localPositionOf(coordinator, position))
                // The end corner is topLeft plus the measured size on each axis: topLeft (15, 20)
                // with measuredSize (100, 40) gives (115, 60), packed with x high and y low.
                val endX = (topLeft shr 32).toInt() + (measuredSize shr 32).toInt()
                val endY = topLeft.toInt() + measuredSize.toInt()
                PlacementSnapshot(
                    key = topLeft,
                    mainAxisOffset = (endY.toLong() and 0xffffffffL) or (endX.toLong() shl 32),
                    scrollOffset = scrollOffset,
                    crossAxisOffset = crossAxisOffset,
                    size = snapshotSize,
                    childSizes = childSizes,
                    itemInfo = key,
                )
            } else {
                PlacementSnapshot(
                    key = startOffset,
                    mainAxisOffset = endOffset,
                    scrollOffset = scrollOffset,
                    crossAxisOffset = crossAxisOffset,
                    size = snapshotSize,
                    childSizes = childSizes,
                    itemInfo = key,
                )
            }
            if (itemSnapShot == null) {
                return
            }
            itemBasedPrefetchRequest.invoke(itemSnapShot)
        }

        /**
         * Unlinks this request from [requests] or from the list starting at [head].
         */
        fun cancel() {
            val queue = this@PrefetchQueue
            val requests = queue.requests
            val id = index
            // The entry is removed first, and the branch that follows writes back whatever should
            // remain under this index.
            val currentRequest = requests.remove(id)
            if (currentRequest != null) {
                if (currentRequest == this) {
                    val nextToBecomeHead = next
                    next = null
                    if (nextToBecomeHead != null) {
                        // Promotes the next chained request to be the map entry for this index,
                        // writing it straight into the slot that findInsertIndex returns.
                        val slot = requests.findInsertIndex(id)
                        requests.keys[slot] = id
                        requests.values[slot] = nextToBecomeHead
                        return
                    }
                    // This runs only when this request was the last one for the index; the rect of
                    // the placed layout node is then removed from the owner's rect manager.
                    val layoutNode = NodeLookups.requireLayoutNode(key.a)
                    if (layoutNode.isPlaced) {
                        OwnerLookups.requireOwner(layoutNode).rectManager.rects.remove(layoutNode.id, false)
                    }
                    return
                }
                // Put the other request back and look for this one in its chain.
                val slot = requests.findInsertIndex(id)
                requests.keys[slot] = id
                requests.values[slot] = currentRequest
                var previous: PrefetchRequest = currentRequest
                while (true) {
                    // If the chain ends without a match, control falls through to the search of
                    // the head list below.
                    val following = previous.next ?: break
                    if (following === this) {
                        previous.next = next
                        next = null
                        return
                    }
                    previous = following
                }
            }
            // Fallback: if head is this request, head moves to its successor.
            var currentHead = queue.head
            if (currentHead === this) {
                queue.head = next
                next = null
                return
            }
            // Walks the list while keeping the predecessor, so it can skip over this request; an
            // empty list or a missing request leaves the list unchanged.
            var following = currentHead?.next
            while (true) {
                val previous = currentHead
                currentHead = following
                if (currentHead == null) {
                    break
                }
                if (currentHead === this) {
                    previous?.next = currentHead.next
                    next = null
                    return
                }
                following = currentHead.next
            }
        }
    }
}
