package analytics2

/**
 * One analytics event: its name, its properties, and the trackers that should receive it.
 */
data class AnalyticsEvent(
    val name: String,
    val properties: Map<String, Any?>,
    val types: Array<out TrackerType>
) {
    /**
     * An event with no properties, sent to the given tracker types.
     */
    constructor(name: String, types: Array<out TrackerType>) : this(name, emptyMap(), types)

    /** An event sent to one tracker type. */
    constructor(name: String, properties: Map<String, Any?>, types: TrackerType) : this(name, properties, arrayOf(types))

    /** An event with no properties, sent to one tracker type. */
    constructor(name: String, types: TrackerType) : this(name, emptyMap(), arrayOf(types))
}
