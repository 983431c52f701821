package tracking

/**
 * A context attached to a tracked event: a self-describing entity, sent as its [schema] with the
 * object itself as data (app.telemetry2's toEventPayload).
 */
interface SnowplowContext {
    val schema: String
}
