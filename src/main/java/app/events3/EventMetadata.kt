package app.events3

/**
 * Describes the standardized props of all events.
 *
 * @param sessionId: Identifier of the User session.
 * @param timestamp: When this event was generated.
 * @param additionalCustomKeys: Additional custom keys.
 */
data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String>
)
