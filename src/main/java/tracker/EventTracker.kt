package tracker

/** Sends events of type [E] to where they are collected (TelemetryTracker: the Snowplow emitter). */
interface EventTracker<E> {
    suspend fun trackEvent(event: E)
}
