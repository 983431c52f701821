package telemetry.batching

/** Why the emitter could not take or send an event. */
enum class EmitterFailureReason {
    /** The event queue was full, so the event was dropped. */
    TRACKER_STORAGE_FULL,
}
