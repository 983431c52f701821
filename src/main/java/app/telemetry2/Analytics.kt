package app.telemetry2

import kotlinx.coroutines.CoroutineScope
import tracker.EventTracker

/**
 * Sends events of type [E] through [tracker] when [enabled]; callers launch [log] in [scope] so
 * they don't wait for the send. Without a tracker (no collector to send to) nothing is sent.
 */
class Analytics<E>(
    val enabled: Boolean,
    val scope: CoroutineScope,
    private val tracker: EventTracker<E>?,
) {
    suspend fun log(event: E) {
        if (enabled) tracker?.trackEvent(event)
    }
}
