package app.base

/** A captured frame taken at [time] (ms), written out as JSON relative to a session timestamp. */
abstract class BaseFrame(val time: Long) {
    /** The frame as a JSON array whose first element is [time] minus [timestamp]. */
    abstract fun toJson(timestamp: Long): String
}
