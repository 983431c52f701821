package tracking

/**
 * An event for the Snowplow emitter, with the [contexts] sent beside it; [T] is the type of the
 * event's own data (Unit for an event that carries none).
 */
abstract class SnowplowEvent<T>(val contexts: List<SnowplowContext>) {
    /** The event's schema: the emitter sends every event as an unstructured (self-describing) event. */
    open val schema: String = "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0"
}
