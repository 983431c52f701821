/*
 * Named analytics event with properties and target trackers; properties default to empty.
 */
package analytics2

data class Event(
    val name: String,
    val properties: Map<String, Any>,
    val types: Array<out TrackerType>
) {
    constructor(name: String, vararg types: TrackerType): this(name, emptyMap(), types)
}
